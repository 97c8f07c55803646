/*
 * Groups recommendation items under one table entry, adding a Vector of child items to the ID and
 * display text kept by the base class.
 */
package oracle.sysman.vdkb.itw;

import java.util.Vector;

public class VdkbItwRecTable extends VdkbItwRecItem {

    // no public constructor
    VdkbItwRecTable() {
        super();
    }

    VdkbItwRecTable(Integer tableId, String displayText, Vector children) {
        super(tableId, displayText);
        // The given Vector is kept as is, so later changes to it show through getChildRecs.
        setChildRecs(children);
    }

    public Vector getChildRecs() {
        return m_childRecs;
    }

    public void setChildRecs(Vector childRecs) {
        m_childRecs = childRecs;
    }

    private Vector m_childRecs;
}
