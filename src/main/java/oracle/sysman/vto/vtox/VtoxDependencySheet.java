package oracle.sysman.vto.vtox;

import java.awt.event.ActionEvent;

import oracle.ewt.button.PushButton;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPropertySheet;

/**
 * Sheet of a dependency object: its pages show the dependencies as a tree grouped by type
 * (display mode 0) or as a plain list (display mode 1); a button switches between the two and
 * another reads the dependencies again.
 */
public class VtoxDependencySheet extends VtoPropertySheet
{
    public static final int TREE_MODE = 0;
    public static final int LIST_MODE = 1;

    private int        m_displayMode = TREE_MODE;
    private PushButton m_viewButton;
    private PushButton m_refreshButton;

    public VtoxDependencySheet(ImageLoader loader)
    {
        super(loader);
    }

    protected void addButtons()
    {
        m_viewButton = addOneButton(m_vtoMsgBundle.getMessage("5004", false));
        m_refreshButton = addOneButton(m_vtoMsgBundle.getMessage("5006", false));
        if (getObject() instanceof VtoxDependency)
            m_refreshButton.addActionListener((VtoxDependency) getObject());
        if (getDialogMode() != EMBEDDED)
            addCancelButton(m_vtoMsgBundle.getMessage("3005", false));
        addHelpButton();
    }

    public int getDisplayMode()
    {
        return m_displayMode;
    }

    public PushButton getRefreshButton()
    {
        return m_refreshButton;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_viewButton)
        {
            m_displayMode = (m_displayMode == TREE_MODE) ? LIST_MODE : TREE_MODE;
            m_viewButton.setText(m_vtoMsgBundle.getMessage((m_displayMode == TREE_MODE) ? "5004" : "5005", false));
            for (int i = 0; i < getPageCount(); i++)
                if (getPage(i) instanceof VtoxDependencyPage)
                    ((VtoxDependencyPage) getPage(i)).rebuild();
        }
        else
            super.actionPerformed(e);
    }
}
