/*
 * Base tree node for the new-propagule picker. It holds the repository session, the source
 * session, a plan id and the application for its subclasses, and gives them one static list of
 * catalog queries. It can also show a state icon to the left of the tree's normal item rendering.
 * getSize makes room for that icon, and paint draws it before the item painter fills the rest of
 * the row.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

public abstract class VtzpNewPropNode extends DTreeSimpleParent
        implements VtzAppComponent {
    protected int m_type = -1;
    protected int m_propaguleType = -1;
    protected Component m_container;
    /**
     * Built once when the class loads and shared by every node, so all subclasses read the same
     * named query texts.
     */
    private static VtzpNewPropSQLList m_sqlList = new VtzpNewPropSQLList();
    private VdbIDLSession m_repSession;
    private VdbIDLSession m_sourceSession = null;
    private int m_planId;
    private Image _stateIcon;
    private int m_itemCount = 0;
    private VtzApplication m_theApp;

    public VtzpNewPropNode(String label, Image curIcon, Component container, VdbIDLSession repSession, VdbIDLSession propSession, int planId, VtzApplication app) {
        super(label, curIcon);
        m_container = container;
        m_repSession = repSession;
        m_sourceSession = propSession;
        m_planId = planId;
        m_theApp = app;
    }

    protected static VtzpNewPropSQLList getSQLList() {
        return m_sqlList;
    }

    protected VdbIDLSession getRepSession() {
        return m_repSession;
    }

    protected VdbIDLSession getSourceSession() {
        return m_sourceSession;
    }

    protected int getPlanId() {
        return m_planId;
    }

    public String getLabel() {
        return super.getLabel();
    }

    public Image getStateIcon() {
        return _stateIcon;
    }

    public void setStateIcon(Image icon) {
        // A repaint is requested only when the icon changes. The tree is told to invalidate one
        // item, this node at its index under its parent. A node that is not yet in a tree is
        // skipped.
        if (icon != _stateIcon) {
            _stateIcon = icon;
            DTree tree = getTree();

            if (tree != null) {
                tree.itemsInvalidated(getParent(), getIndex(), 1);
            }
        }
    }

    public Dimension getSize() {
        // A detached node reports 0 by 0 so it takes no space. Otherwise the icon widens the
        // painter's preferred size and can raise its height: an 80x16 label with a 12x20 icon
        // gives 92x20.
        if (getParent() == null) {
            return new Dimension(0, 0);
        }

        DTree tree = getTree();
        Dimension Size = ((TreeUI) tree.getUI()).getItemPainter(tree, this).getPreferredSize(getPaintContext());

        Image imStatus = getStateIcon();

        if (imStatus != null) {
            Size.width += imStatus.getWidth(tree);
            Size.height = Math.max(imStatus.getHeight(tree), Size.height);
        }

        return Size;
    }

    public void paint(Graphics g, boolean selected, boolean showFocus, int width, int height) {
        int x = 0;
        DTree tree = getTree();
        Painter painter = ((TreeUI) tree.getUI()).getItemPainter(tree, this);
        PaintContext pc = getPaintContext(selected, showFocus);
        Image mark = getStateIcon();

        if (mark != null) {
            int markWidth = mark.getWidth(tree);
            // The icon sits at the left edge, centred vertically: with a height of 20 and an icon
            // 12 pixels tall it is drawn at y 4. The painter then starts after the icon's width.
            g.drawImage(mark, x, (height - mark.getHeight(tree)) / 2, tree);
            x += markWidth;
        }

        painter.paint(pc, g, x, 0, width - x, height);
    }

    public void addItemCount() {
        m_itemCount++;
    }

    public int getCount() {
        return m_itemCount;
    }

    public VtzApplication getApp() {
        return m_theApp;
    }

    public VtzApp getVtzApp() {
        return m_theApp.getVtzApp();
    }

    public void releaseSessions() {
        // Only the source session is closed; the repository session passed to the constructor
        // stays open.
        this.getVtzApp().closeSession(m_sourceSession);
    }
}
