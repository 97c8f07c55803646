package oracle.sysman.vto;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Opens the property sheets of an application's objects: for each object the sheet it makes
 * (getPropertySheet) in a dialog over the
 * application's frame. An object whose sheet is open gets that sheet brought to the front.
 */
public class VtoPSManager
{
    private BufferedFrame m_frame;
    private ImageLoader   m_loader;

    /**
     * Open sheets by the key of their object.
     */
    private Hashtable m_sheets = new Hashtable();

    /**
     * @param frame  the frame sheets are shown over
     * @param loader loads the images of the sheets
     */
    public VtoPSManager(BufferedFrame frame, ImageLoader loader)
    {
        m_frame = frame;
        m_loader = loader;
    }

    public BufferedFrame getFrame()
    {
        return m_frame;
    }

    private synchronized void prune()
    {
        for (Enumeration e = m_sheets.keys(); e.hasMoreElements();)
        {
            Object key = e.nextElement();
            if (((VtoPropertySheet) m_sheets.get(key)).getDialog() == null)
                m_sheets.remove(key);
        }
    }

    /**
     * @return the key of the object's sheet: a new object is its own key, an existing one is
     *         known by its class and name, so that one sheet is open per object
     */
    private static Object keyOf(VtoObject obj)
    {
        if (obj.isCreating())
            return obj;
        return obj.getClass().getName() + ":" + obj.getName();
    }

    /**
     * Shows the property sheet of the object.
     */
    public void show(VtoObject obj)
    {
        prune();
        VtoPropertySheet open = (VtoPropertySheet) m_sheets.get(keyOf(obj));
        if (open != null)
        {
            open.toFront();
            return;
        }
        VtoPropertySheet sheet = createSheet(obj);
        if (sheet == null)
            return;
        obj.setFrame(m_frame);
        sheet.setReleaseObjectOnClose(true);
        m_sheets.put(keyOf(obj), sheet);
        sheet.createModeless(obj, m_frame);
    }

    /**
     * Closes the property sheet of the object, if one is open.
     * @return true when no sheet of the object remains open
     */
    public boolean dismiss(VtoObject obj)
    {
        prune();
        VtoPropertySheet sheet = (VtoPropertySheet) m_sheets.remove(keyOf(obj));
        if (sheet != null)
            sheet.onCancel();
        return true;
    }

    private VtoPropertySheet createSheet(VtoObject obj)
    {
        try
        {
            return obj.getPropertySheet(m_loader);
        }
        catch (VtoCreationFailureException e)
        {
            VxxtTRACE.stackTrace(e);
            VtoErrorReporter.report(m_frame, e.getMessage(), null, e);
            return null;
        }
    }
}
