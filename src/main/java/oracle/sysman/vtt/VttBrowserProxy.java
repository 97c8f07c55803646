package oracle.sysman.vtt;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlCommandHandler;
import oracle.sysman.vtaGallery.detailPanel.VtaHtmlPanel;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;

/**
 * Proxy of a node whose detail view is an HTML page of a help book; the commands of the page's
 * links go to the proxy's handleCommand.
 */
public abstract class VttBrowserProxy extends VttAdminObjectProxy implements VtaHtmlCommandHandler
{
    private String m_helpClass;
    private String m_page;

    /**
     * @param tree      the tree of the node
     * @param helpClass the class of the help book holding the page
     * @param page      the page, in the form of the book's index ("spl{0}/x.htm")
     * @param name      the name of the browser view (the page names the view itself)
     */
    public VttBrowserProxy(DataDrivenTree tree, String helpClass, String page, String name)
    {
        super(tree);
        m_helpClass = helpClass;
        m_page = page;
    }

    /**
     * @return the HTML panel of the tree, showing the page and passing its commands here
     */
    protected Object getDetailObject(TreeItem item)
    {
        VtaEmTree tree = (VtaEmTree) item.getTree();
        VtaHtmlPanel html = (VtaHtmlPanel) tree.getHtmlPanel();
        html.setHtmlResource(m_helpClass, m_page);
        html.setCommandHandler(this);
        return html;
    }

    /**
     * Runs a command of a link of the page.
     * @return true when the command was known
     */
    public abstract boolean handleCommand(String command);
}
