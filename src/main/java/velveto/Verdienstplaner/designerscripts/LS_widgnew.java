/*
 * Sets a fixed scale rate of 0.3, then scales all views in the layout map by it.
 */
package velveto.Verdienstplaner.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_widgnew {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Must come before scaleAll, which applies the current rate.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
