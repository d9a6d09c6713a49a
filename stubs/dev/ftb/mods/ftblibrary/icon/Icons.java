// Stand-in for FTB Library's Icons.
package dev.ftb.mods.ftblibrary.icon;
public interface Icons {
    Icon CHECK = new Icon();
}
