package oracle.sysman.vto;

import oracle.sysman.vbo.VboObject;

/**
 * Property page that shows and edits a back-end database object.
 */
public abstract class VtoDBPropertyPage extends VtoPropertyPage
{
    /**
     * @param title the title shown on the page's tab
     */
    public VtoDBPropertyPage(String title)
    {
        super(title);
    }

    /**
     * @param object the back-end object the page shows
     */
    public abstract void setObject(VboObject object);

    /**
     * Shows another client object's back-end object in the page.
     * @param object the client object
     */
    public void setObject(VtoObject object)
    {
        setObject(object.getBackendObj());
        super.setObject(object);
    }

    /**
     * @return the back-end object the page shows
     */
    protected abstract VboObject getObject();
}
