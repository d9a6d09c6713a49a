// Stand-in for FTB Library's Icon.
package dev.ftb.mods.ftblibrary.icon;
public class Icon { }
