// Stand-in for the B4A jxl library wrapper: written for this project from its generated callers.
// Reads .xls workbooks with the real jxl package, from the assets or from a real folder.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {

	/** Opens dir/fileName; dir may be File.getDirAssets(). */
	public void Initialize(String dir, String fileName) throws Exception {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			WorkbookSettings ws = new WorkbookSettings();
			// texts stored as 8-bit in the sheets are Windows-1252, whatever the JVM's default is
			ws.setEncoding("Cp1252");
			ws.setGCDisabled(true);
			setObject(Workbook.getWorkbook(in, ws));
		} finally {
			in.close();
		}
	}

	public SheetWrapper GetSheet(int index) {
		SheetWrapper s = new SheetWrapper();
		s.setObject(getObject().getSheet(index));
		return s;
	}

	public void Close() {
		if (getObjectOrNull() != null)
			getObject().close();
		setObject(null);
	}

	public static class SheetWrapper extends AbsObjectWrapper<Sheet> {

		public String getName() {
			return getObject().getName();
		}

		public int getRowsCount() {
			return getObject().getRows();
		}

		public int getColumnsCount() {
			return getObject().getColumns();
		}

		/** The text of the cell at (column, row); "" outside the used area of the sheet. */
		public String GetCellValue(int column, int row) {
			Sheet s = getObject();
			if (column < 0 || row < 0 || row >= s.getRows() || column >= s.getColumns())
				return "";
			Cell c = s.getCell(column, row);
			return c.getContents();
		}
	}
}
