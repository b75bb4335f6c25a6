// Stand-in for the popup menu library's show animations (not played).
package com.skydoves.powermenu;

public enum MenuAnimation {
    SHOWUP_TOP_LEFT
}
