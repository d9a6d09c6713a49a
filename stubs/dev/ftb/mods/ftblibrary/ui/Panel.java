// Stand-in for FTB Library's Panel.
package dev.ftb.mods.ftblibrary.ui;
public class Panel extends Widget {
    public final java.util.List<Widget> widgets = new java.util.ArrayList<>();
    public void add(Widget widget) { widgets.add(widget); }
}
