// Stand-in for FTB Library's Widget; clicks make no sound here.
package dev.ftb.mods.ftblibrary.ui;
public class Widget {
    public void playClickSound() { }
}
