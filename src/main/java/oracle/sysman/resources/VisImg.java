/*
 * Maps image IDs to classpath paths of GIF icons through the standard ListResourceBundle
 * mechanism. ResourceBundle lookup instantiates the class, getContents hands over the static
 * contents table, and getString or getObject then returns the path stored for an ID. Loading the
 * image from that path is left to callers, and the class keeps no state beyond the static array.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Keys are the decimal strings "0" to "13" with no gaps. IDs "0" through "4" all resolve to the
 * same Fault.gif, so changing that one path affects five IDs at once. Every path begins with "/",
 * so Class.getResource resolves it from the classpath root rather than relative to a class's
 * package.
 */
public class VisImg extends ListResourceBundle implements VisImgID
{
    // -------------------------------------------------------------------------
    public VisImg()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy; ListResourceBundle reads it once, on first
        // lookup, to build its key map.
        return contents;
    }

    // -------------------------------------------------------------------------
    // Each entry of contents has two elements.
    // The first element is the ImageID.
    // The second element is the resource path of the icon.
    // -------------------------------------------------------------------------
    static final Object[][] contents =
    {
        {"0",                                      "/oracle/sysman/vtcConsole/vtcEvent/vtceTests/images/Fault.gif"},
        {"1",                                      "/oracle/sysman/vtcConsole/vtcEvent/vtceTests/images/Fault.gif"},
        {"2",                                      "/oracle/sysman/vtcConsole/vtcEvent/vtceTests/images/Fault.gif"},
        {"3",                                      "/oracle/sysman/vtcConsole/vtcEvent/vtceTests/images/Fault.gif"},
        {"4",                                      "/oracle/sysman/vtcConsole/vtcEvent/vtceTests/images/Fault.gif"},
          {"5",                                    "/oracle/sysman/vis/images/Sap.gif"},
          {"6",                                    "/oracle/sysman/vis/images/SapLarge.gif"},
          {"7",                                    "/oracle/sysman/vis/images/DeadSap.gif"},
          {"8",                                    "/oracle/sysman/vis/images/SapPalette.gif"},
          {"9",                                    "/oracle/sysman/vtx/images/Info-whi-Tr.gif"},
          {"10",                                   "/oracle/sysman/vto/vtoi/images/trafficRed.gif"},
          {"11",                                   "/oracle/sysman/vto/vtoi/images/trafficYellow.gif"},
          {"12",                                   "/oracle/sysman/vto/vtoi/images/trafficGreen.gif"},
        {"13",                                     "/oracle/sysman/vtd/images/working.gif"},
    } ;
}
