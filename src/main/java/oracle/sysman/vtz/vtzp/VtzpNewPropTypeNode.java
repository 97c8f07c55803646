/*
 * Tree node for one candidate object under a type. It stores the schema, the object type code and,
 * optionally, a propagule type. Two flags are set from outside: whether the object is already in
 * the plan and whether it exists in the source. Nodes already in the plan are drawn grey and never
 * show as selected.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApplication;

public class VtzpNewPropTypeNode extends VtzpNewPropNode {
    private String m_schema = null;
    private boolean m_inPlan = false;
    /**
     * Assumed present in the source until setInSource says otherwise.
     */
    private boolean m_inSource = true;

    public VtzpNewPropTypeNode(String type, Image curIcon, Component container, VdbIDLSession repSession, VdbIDLSession propSession, int planId, int objType, String schema, VtzApplication app) {
        super(type, curIcon, container, repSession, propSession, planId, app);
        m_schema = schema;
        m_type = objType;
    }

    /**
     * Unlike the other constructor, this one also sets the propagule type, which otherwise stays
     * -1.
     */
    public VtzpNewPropTypeNode(String type, Image curIcon, Component container, VdbIDLSession repSession, VdbIDLSession propSession, int planId, int objType, String schema, int propObjType, VtzApplication app) {
        super(type, curIcon, container, repSession, propSession, planId, app);
        m_schema = schema;
        m_type = objType;
        m_propaguleType = propObjType;
    }

    public void setInPlan(boolean flag) {
        m_inPlan = flag;
    }

    public void setInSource(boolean flag) {
        m_inSource = flag;

    }

    public String getObjectName() {
        return getLabel();
    }

    public String getObjectSchema() {
        return m_schema;
    }

    public int getObjectType() {
        return m_type;
    }

    public int getPropaguleObjectType() {
        return m_propaguleType;
    }

    public boolean objectInPlan() {
        return m_inPlan;
    }

    public boolean objectInSource() {
        return m_inSource;
    }

    public void paint(Graphics g, boolean selected, boolean showFocus, int width, int height) {
        Color savedColor = g.getColor();

        // Selection and focus are forced off so an object already in the plan never looks picked.
        // The light grey colour is set first, and the saved colour is restored in both branches.
        if (m_inPlan) {
            g.setColor(Color.lightGray);
            super.paint(g, false, false, width, height);
            g.setColor(savedColor);
        } else {
            super.paint(g, selected, showFocus, width, height);
            g.setColor(savedColor);
        }
    }

    public String getLabel() {
        return super.getLabel();
    }
}
