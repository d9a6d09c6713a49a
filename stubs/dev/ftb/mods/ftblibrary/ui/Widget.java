// Stand-in for FTB Library's Widget: sound is a device, so no click is heard here.
package dev.ftb.mods.ftblibrary.ui;
public class Widget {
    public void playClickSound() { }
}
