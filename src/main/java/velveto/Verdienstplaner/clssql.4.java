package velveto.Verdienstplaner;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

// Month, shift and ringtone lookups that read and convert stored schedule data.
public class clssql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One ringtone entry. Every field is a string except Fading.
     */
    public static class _struringtonefile {
        public boolean IsInitialized;
        public String Name;
        public String Pfad;
        public String Starttime;
        public String Duration;
        public String Endtime;
        public boolean Fading;
        public String UniqueID;
        public String Volume;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Pfad = "";
            Starttime = "";
            Duration = "";
            Endtime = "";
            Fading = false;
            UniqueID = "";
            Volume = "";
        }

        @Override
        public String toString() {

            return BA.TypeToString(this, false);
        }
    }

    /**
     * One holiday entry, read from the "FeiertagePlanung" setting. Jahr is not filled by
     * _getoldownfeiertage.
     */
    public static class _strufeiertage {
        public boolean IsInitialized;
        public String Name;
        public String Datum;
        public String Zuschlag;
        public String AbUhrzeit;
        public String BisUhrzeit;
        public String Jahr;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Datum = "";
            Zuschlag = "";
            AbUhrzeit = "";
            BisUhrzeit = "";
            Jahr = "";
        }

        @Override
        public String toString() {

            return BA.TypeToString(this, false);
        }
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.sql.SQL _mysql = null;
    /**
     * This cursor is shared by several methods. Each one closes it before running its own query,
     * so only one result is open through it at a time.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _mycursor = null;
    public String _tabledata = "";
    public anywheresoftware.b4a.objects.collections.List _myschichtzeiten = null;
    public anywheresoftware.b4a.objects.collections.List _myschichtnamendirty = null;
    public anywheresoftware.b4a.objects.collections.List _myschichtnamenclear = null;
    public velveto.Verdienstplaner.global _global = null;

    public List _getmonth() throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata;

        //List of strings (sortkey|year|month)
        List lstDatesHelp = new List();
        lstDatesHelp.Initialize();
        List lstDates = new List();
        lstDates.Initialize();

        int myYear = 0, myMonth = 0;;

        if (_mycursor.IsInitialized()) _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        for (int i = 0; i <= _mycursor.getRowCount() - 1; i++) {
            try {
                _mycursor.setPosition(i);
                myYear = (int) (Double.parseDouble(_mycursor.GetString("Jahr")));
                myMonth = (int) (Double.parseDouble(_mycursor.GetString("Monat")));
                // -1 in year or month marks an empty row, and such rows are left out.
                if (myYear == -1 || myMonth == -1) {
                    //Do nothing, it is an empty line
                } else {
                    // The sort key is year*12+month, so March 2023 gives 2023*12+3=24279 and the
                    // entry "24279|2023|3". While keys have the same digit count, the string sort
                    // matches chronological order.
                    lstDatesHelp.Add(BA.NumberToString(((myYear) * 12) + (myMonth)) + "|" + BA.NumberToString(myYear) + "|" + BA.NumberToString(myMonth));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.Log("GetMonth : " + BA.ObjectToString(Common.LastException(getActivityBA())));
            }
        }
        lstDatesHelp.Sort(true);
        for (int i = 0; i < lstDatesHelp.getSize(); i++) {
            String[] mydates = BA.ObjectToString(lstDatesHelp.Get(i)).split("\\|");
            // The output turns year and month around to "month|year", for example "3|2023". split
            // takes a regex, so the pipe has to be escaped.
            lstDates.Add(mydates[2]+"|"+mydates[1]);
        }
        return lstDates;
    }

    public List _getmontharbeitsort(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String arbeitsort;
        List lstSet = new List();

        lstSet.Initialize();

        _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        try {
            arbeitsort = _mycursor.GetString("Arbeitsort");
            lstSet = Common.ArrayToList(arbeitsort.split("\\|"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogColor("Fehler : GetMonthArbeitsort -> " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
        }
        _mycursor.Close();
        return lstSet;
    }

    public List _getmontharbeitszeiten(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String arbeitszeiten;
        List lstSet = new List();

        lstSet.Initialize();

        if( _mycursor.IsInitialized()) _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        arbeitszeiten = _mycursor.GetString("Arbeitszeit");
        // " AM" and " PM" are removed so only the clock digits remain. This method has no catch,
        // so a missing month row throws to the caller.
        arbeitszeiten = arbeitszeiten.replace(" PM","").replace(" AM","");
        lstSet = Common.ArrayToList(arbeitszeiten.split("\\|"));
        _mycursor.Close();
        return lstSet;
    }

    public List _getmonthdata(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);

        List lstSet = new List();
        lstSet.Initialize();

        try {
            if( _mycursor.IsInitialized()) {
                _mycursor.Close();
            }

            _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
            _mycursor.setPosition(0);
            if (_mycursor.getRowCount() == 0) {
                return lstSet;
            } else {
                // An empty Schicht value returns an empty list instead of a list that holds one
                // empty string.
                if (!_mycursor.GetString("Schicht").equals("")) {
                    lstSet = Common.ArrayToList(_mycursor.GetString("Schicht").split("\\|"));
                }
            }


        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogColor("Fehler : GetMonthData -> " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
        }
        _mycursor.Close();
        return lstSet;
    }

    public List _getmonthregeln(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        String tagZusatz;
        List lstSet = new List();

        lstSet.Initialize();

        _mycursor.Close();
        _mycursor.setObject(_mysql.ExecQuery(sqlQuery));
        _mycursor.setPosition(0);
        tagZusatz = _mycursor.GetString("TagZusatz");
        _mycursor.Close();
        lstSet = Common.ArrayToList(tagZusatz.split("\\|"));
        return lstSet;
    }

    public List _getmonthspesenlist(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        List lstSpesen = new List();
        lstSpesen.Initialize();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        cursor.setPosition(0);
        try {
            lstSpesen.AddAll(Common.ArrayToList(cursor.GetString("Spesen").split("\\|")));
        } catch (Exception e ) {
            ba.setLastException(e);
            // A failed read returns two zeros, so callers always get at least two entries.
            lstSpesen.Add(0);
            lstSpesen.Add(0);
        }
        cursor.Close();
        return lstSpesen;
    }

    public List _getmonthterminelist(int apmMonth, int apmYear) throws Exception {
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);
        List lstTermine = new List();
        lstTermine.Initialize();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        cursor.setPosition(0);
        // When the month has no row yet, a dummy month is created and the query is run again, so
        // the cursor points at the new row.
        if(cursor.getRowCount()==0) {
            //Month is not existing
            //Create Dummy
            _createdummymonth(apmMonth, apmYear);
            _getmonthterminelist(apmMonth, apmYear);
            cursor.setObject(_mysql.ExecQuery(sqlQuery));
            cursor.setPosition(0);
        }
        try {
            lstTermine.AddAll(Common.ArrayToList(cursor.GetString("Info").split("\\|")));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.ToastMessageShow("Fehler bei Zugriff auf Termine(Info)", true);
        }
        cursor.Close();
        return lstTermine;
    }

    public String _getmonthwecker(int apmMonth, int apmYear) throws Exception {
        String resultWecker;
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(apmMonth) + " AND Jahr=" + BA.NumberToString(apmYear);

        try {
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            cursor.setObject(_mysql.ExecQuery(sqlQuery));
            cursor.setPosition(0);
            resultWecker = cursor.GetString("Wecker");
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            resultWecker = "null";
        }
        // Both a stored "null" and a failed query give "", meaning no alarm. So does a value that
        // starts with an all-zero time range.
        if (resultWecker.equals("null")) {
            resultWecker = "";
        } else {
            if (resultWecker.startsWith("00:00-00:00$")) {
                resultWecker = "";
            }
        }
        return resultWecker;
    }

    public List _getoldownfeiertage() throws Exception {

        List lstAlleFeiertage = new List();
        lstAlleFeiertage.Initialize();

        String settingFeiertage;

        List lstFeierTage = new List();

        int i;
        settingFeiertage = _getsetting("FeiertagePlanung");
        lstFeierTage = Common.ArrayToList(settingFeiertage.split("\\|"));
        try {
            // each holiday takes five entries: name, date, surcharge, from, to
            for (i = 1; i <= lstFeierTage.getSize() - 1; i += 5) {
                _strufeiertage str = new _strufeiertage();
                str.Initialize();
                str.Name = BA.ObjectToString(lstFeierTage.Get(i));
                str.Datum = BA.ObjectToString(lstFeierTage.Get(i + 1));
                str.Zuschlag = BA.ObjectToString(lstFeierTage.Get(i + 2));
                str.AbUhrzeit = BA.ObjectToString(lstFeierTage.Get(i + 3));
                str.BisUhrzeit = BA.ObjectToString(lstFeierTage.Get(i + 4));
                lstAlleFeiertage.Add(str);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log("Fehler mysql:GetOldOwnFeiertage");
        }
        return lstAlleFeiertage;
    }

    public List _getplannedpausen(int mnt, int yr) throws Exception {
        // Year 0 stands for the year in _global._date.
        if (yr == 0) {
            yr = _global._date.Year;
        }
        String sqlQuery = "SELECT * FROM " + _tabledata + " WHERE Monat=" + BA.NumberToString(mnt) + " AND Jahr=" + BA.NumberToString(yr);
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        String sPausen;
        List result = new List();
        cursor.setObject(_mysql.ExecQuery(sqlQuery));
        if (cursor.getColumnCount() == 0) {
            cursor.Close();
        } else {
            cursor.setPosition(0);
            try {
                sPausen = cursor.GetString("PausenNeu");
            } catch (Exception e) {
                // A missing PausenNeu column is taken to mean an older table layout. It is updated
                // and the database reopened before one retry, and that retry is not caught.
                ba.setLastException(e);
                Common.Log("GetPlannedPausen : " + Common.LastException(getActivityBA()).getMessage());
                _updatepausen();
                _reopendatabase();
                cursor.setObject(_mysql.ExecQuery(sqlQuery));
                cursor.setPosition(0);
                sPausen = cursor.GetString("PausenNeu");
            }
            cursor.setPosition(0);
            if (sPausen == null) {
                sPausen = "";
            }
            // An empty value becomes 31 entries of "x$x", one per possible day of the month,
            // joined by "|".
            if (sPausen.equals("")) {
                sPausen = "";
                for (int i = 1; i <= 31; i++) {
                    if (sPausen.equals("") == false) {
                        sPausen += "|";
                    }
                    sPausen = sPausen + "x$x";
                }
            }
            result = Common.ArrayToList(sPausen.split("\\|"));
            cursor.Close();
        }
        return result;
    }

    public _struringtonefile _getringtonefileunique(String mynum) throws Exception {
        _struringtonefile results;
        List lstLoaded = new List();
        lstLoaded = _loadringtonetypes();
        for (int lop = 0; lop <= lstLoaded.getSize() - 1; lop++) {
            results = (_struringtonefile) (lstLoaded.Get(lop));
            String theID = (String) (results.UniqueID);
            Common.Log(theID);
            if (theID.equals(mynum)) {
                return results;
            }
        }
        // When no ID matches, the result is an uninitialized struct marked only by Name "--11".
        // Its other fields stay null.
        results = new _struringtonefile();
        results.Name = "--11";
        return results;
    }

    /**
     * Gives the index in the unfiltered list, placeholders included. A name that is not found
     * returns 0, which cannot be told apart from a match at index 0.
     */
    public int _getschichtennamesname(String mySoll) throws Exception {

        List schichten;
        schichten = new List();
        schichten = _getschichtnamen();
        for (int i = 0; i <= schichten.getSize() - 1; i++) {
            if (BA.ObjectToString(schichten.Get(i)).equals(mySoll)) {
                return i;
            }
        }
        return 0;


    }

    public List _getschichtnamen() throws Exception {
        String strSchichtenRaw = _getsetting("Schichten");
        List lstSchichtenTemp = _converttolist(strSchichtenRaw, _global._seperator);
        for (int i = 0; i <= lstSchichtenTemp.getSize() - 1; i++) {
            lstSchichtenTemp.Set(i, lstSchichtenTemp.Get(i));
        }
        _myschichtnamendirty = lstSchichtenTemp;
        return lstSchichtenTemp;
    }

    public List _getschichtnames() throws Exception {
        List rst;

        // The filtered names are cached after the first call. _repairshifts runs only when the
        // cache is still empty.
        if (_myschichtnamenclear.IsInitialized()) {
            return _myschichtnamenclear;
        } else {
            _repairshifts();
            rst = new List();
            List schichten;
            schichten = new List();
            rst.Initialize();
            schichten = _getschichtnamen();
            for (int i = 0; i <= schichten.getSize() - 1; i++) {

                // The placeholders "-$-", "-1" and empty names are removed, so indexes here differ
                // from those of _getschichtnamen.
                if (!(schichten.Get(i).equals("-$-") || schichten.Get(i).equals("-1") || schichten.Get(i).equals(""))) {
                    rst.Add(schichten.Get(i));
                }
            }
            _myschichtnamenclear = rst;
            return rst;
        }


    }

    /**
     * Gives the index in the filtered list from _getschichtnames. A name that is not found also
     * returns 0, the same as the first entry.
     */
    public int _getschichtnamesname(String mySoll) throws Exception {

        List schichten;
        schichten = new List();
        schichten = _getschichtnames();
        for (int i = 0; i <= schichten.getSize() - 1; i++) {
            if (BA.ObjectToString(schichten.Get(i)).equals(mySoll)) {
                return i;
            }
        }
        return 0;
    }

    public clsschicht._struschichtzeiten _getschichtzeiten(String pname) throws Exception {
        List lstSchichtzeiten = new List();

        lstSchichtzeiten = _getschichtzeitendb();
        clsschicht._struschichtzeiten rst = new clsschicht._struschichtzeiten();
        rst.Initialize();
        // An unknown name gives a shift named "-1" with one zero-length time item instead of null.
        rst.Name ="-1";
        for (int i = 0; i<= lstSchichtzeiten.getSize() -1 ; i++){
            clsschicht._struschichtzeiten found = (clsschicht._struschichtzeiten)(lstSchichtzeiten.Get(i));
            if (found.Name.equals(pname)) {
                return found;
            }
        }
        rst.lstZeiten.Initialize();
        clsschicht._struschichtzeititem zeititem = new clsschicht._struschichtzeititem();
        zeititem.Initialize();
        zeititem.Startzeit ="00:00";
        zeititem.Endezeit ="00:00";
        zeititem.Pausezeit ="00:00-00:00";
        rst.lstZeiten.Add(zeititem);
        return rst;
    }

    public List _getschichtzeitendb() throws Exception {

        List rst;

        // The first result is cached in _myschichtzeiten and returned as the same instance
        // afterwards, so changes a caller makes to it show up in later calls.
        if (_myschichtzeiten.IsInitialized()) {
            return _myschichtzeiten;
        } else {
            rst = new List();
            rst.Initialize();
            List lstSchichtenAll = new List();
            // Each entry of setting "tmpfreeelf" is one shift. Its fields are split on "$": the
            // name, then groups of start, end, pause and minutes.
            lstSchichtenAll = Common.ArrayToList(_getsetting("tmpfreeelf").split("\\|"));
            boolean bDoRepair = false;
            for (int iSchichten = 0; iSchichten <= lstSchichtenAll.getSize() - 1; iSchichten++) {
                String sSchicht = lstSchichtenAll.Get(iSchichten).toString().replace(" PM","").replace(" AM","");
                if (!sSchicht.equals("")) {
                    // Parts: name, then per time entry start, end, pause, minutes
                    List parts = new List();
                    parts.Initialize();
                    parts.AddAll(Common.ArrayToList(sSchicht.split("\\$")));

                    int zeitenAnzahl = parts.getSize();
                    clsschicht._struschichtzeiten schichtTemp = new clsschicht._struschichtzeiten();
                    schichtTemp.Initialize();
                    schichtTemp.lstZeiten.Initialize();
                    schichtTemp.Name = BA.ObjectToString(parts.Get(0));
                    // Entries named "-1" are placeholders and are left out of the cache.
                    if (!schichtTemp.Name.equals("-1")) {
                        int lastPart = parts.getSize() - 1;
                        for (int zz = 1; zz <= lastPart; zz += 4) {
                            clsschicht._struschichtzeititem zeititem = new clsschicht._struschichtzeititem();
                            zeititem.Initialize();
                            zeititem.Startzeit = BA.ObjectToString(parts.Get(zz));
                            zeititem.Endezeit = BA.ObjectToString(parts.Get(zz+1));
                            zeititem.Pausezeit = BA.ObjectToString(parts.Get(zz+2));

                            // A plain number in the pause field is the old pause format. It is
                            // rewritten into the start-end form from the shift's start and end
                            // times and flags the list for a write-back.
                            if (Common.IsNumber(BA.ObjectToString(parts.Get(zz + 2)))) {
                                //Pause
                                zeititem.Pausezeit = _global._convertoldpausetonew(getActivityBA(),zeititem.Startzeit + "-" + zeititem.Endezeit,BA.ObjectToString(parts.Get(zz + 2)));

                                // Old pause format converted, store the new one afterwards
                                bDoRepair = true;
                            }
                            // A zero pause is stored as an empty range so later code always sees
                            // "start-end".
                            if (zeititem.Pausezeit.equals("00:00")) {
                                zeititem.Pausezeit = "00:00-00:00";
                            }
                            //00:30
                            if (zeititem.Pausezeit.equals("00:30")) {
                                zeititem.Pausezeit = _global._convertoldpausetonew(getActivityBA(),zeititem.Startzeit + "-" + zeititem.Endezeit,zeititem.Pausezeit);
                            }

                            // zeitenAnzahl is the original part count, so only a last group that
                            // lacks its minutes field gets a "0" added. For
                            // "Frueh$06:00$14:00$00:30", 4 parts and zz=1 give 4==1+3, so
                            // parts[4]="0" exists before the read below.
                            if (zeitenAnzahl==zz+3) {
                                parts.Add("0");
                            }

                            zeititem.Minuten = BA.ObjectToString(parts.Get(zz + 3));


                            schichtTemp.lstZeiten.Add(zeititem);
                        }
                        rst.Add(schichtTemp);
                    }
                }

            }
            // Old numeric pauses were converted above, so the converted list is written back once.
            // This happens before it is cached, and only when such a pause was found.
            if (bDoRepair) {
                _setschichtzeitendb(rst);
            }

            _myschichtzeiten = rst;
            return rst;

        }
    }
}
