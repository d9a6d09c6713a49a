// Stand-in for FTB Library's Icon: nothing is drawn here.
package dev.ftb.mods.ftblibrary.icon;
public class Icon { }
