package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;

/**
 * An object that runs a plan's script as a job: it keeps the name of the object the job works
 * on, the session, the detail panel and the container it is shown in.
 */
public interface VtozJobHolder
{
    public void setObjectName(String name);

    public String getObjectName();

    public void setSession(VdbAutoCommitSession sess);

    public VdbAutoCommitSession getSession();

    public void setDetPanel(VTADetailPanel panel);

    public VTADetailPanel getDetPanel();

    public void setContainer(WebApplication container);

    public WebApplication getContainer();
}
