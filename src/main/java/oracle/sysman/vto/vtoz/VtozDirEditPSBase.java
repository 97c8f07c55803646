package oracle.sysman.vto.vtoz;

import java.awt.Cursor;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Base property sheet for editing a directive: it validates the backend object and writes merged
 * diff collections to the parent directive.
 */
public abstract class VtozDirEditPSBase extends VtozPropertySheet
{
    /**
     * Same bundle object as VtozPropertySheet.m_vtozMsgBundle, held here under a private static
     * name.
     */
    private static MessageBundle m_vtozMsgBundle  = VtozPropertySheet.m_vtozMsgBundle;
    VtozDirective                m_vtozDirective  = null;

    /**
     * Constructor for the property sheet comprising the General page.
     * <p>
     * @param propagule the directive being edited
     * @param loader an EMDK image loader
     */
    public VtozDirEditPSBase(VtozDirective propagule, ImageLoader loader)
    {
        super(propagule, loader);
        // Null when constructed without a directive; showWarningIfNeeded then falls back to a
        // plain AppAlert.
        m_vtozDirective = propagule;
    }

    /**
     * Base class implementation for attempting to update the data source.
     * <p>
     * @param allowPrompts a flag indicating whether prompts are allowed
     * @return true if the update was successful
     */
    protected boolean updateDataSource( boolean allowPrompts )
    {
        boolean         result              = true;
        BufferedFrame   frame               = VtxWindowsUtil.getFrame( this );

        /* Update the directive propagule - this should set all values contained in the UI */
        try
        {
            // When updateObject fails, result becomes false and the validation and diff merge
            // below are skipped. The wait cursor is still set and then restored.
            updateObject();
        } 
        catch(VtoException e)
        {
            result = false;
            reportError( m_vtozMsgBundle.getMessage("9041", false), null, null );
        }
        VtxWindowsUtil.setCursor( Cursor.WAIT_CURSOR, frame );
       /* If update successful, perform the following operations -
         * a) force a validation
         * b) update the diff collection of the directive
         */
        if ( result )
        {
            /* Force a validation on the backend object.
             */
            try
            {
                // Validation must pass before the diff collection is replaced. On
                // VboValidateException the user sees the exception and the backend keeps its
                // previous diffs.
                VboDBObjectHelper.narrow(getObject().getBackendObj()).doValidate();
                result = updateDirectiveContent();
            }
            catch ( VboValidateException e )
            {
                result = false;
                AppAlert alert = new ExceptionAlert( frame, e );
                alert.runAlert();
            }
        }
        VtxWindowsUtil.setCursor( Cursor.DEFAULT_CURSOR, frame );

        return result;
    }
    /**
     * Method to update the directive content.
     * <p>
     * @return true
     */
    protected boolean updateDirectiveContent( )
    {
        boolean                 result              = true;    
        VbzuDiffCollection      currentDiffs        = null;
        VbzuDiffCollection      exDiffs             = null;
        VbzuDiffCollection      allDiffs            = null;
        VbzuDiffEntryEnum       enNext              = null;
        VbzuDiffEntry           diffEntry           = null;

        currentDiffs = VbzuDiffCollection.fromByteArray( getObject().getBackendObj().getObjectMods() );
        exDiffs      = ((VtozDirective)getParentObject()).getExceptionDiffs();
        allDiffs     = new VbzuDiffCollection();

        enNext       = currentDiffs.elements();
        diffEntry    = null;
        while ( ( diffEntry = enNext.nextEntry() ) != null )
        {
            try
            {
                // The warning is checked per entry, so several matching entries produce several
                // alerts.
                showWarningIfNeeded( diffEntry.getAttributeType() );
                allDiffs.insert(diffEntry);
            }
            catch(VbzuUniquenessException ue)
            {
                // Should never happen
            }
        }

        enNext       = exDiffs.elements();
        diffEntry    = null;
        while ( ( diffEntry = enNext.nextEntry() ) != null )
        {
            try
            {
                // Exception diffs already represented in allDiffs are skipped; the catch covers
                // any remaining collision.
                if ( allDiffs.get(diffEntry) == null )
                    allDiffs.insert(diffEntry);
            }
            catch(VbzuUniquenessException ue)
            {
               // diffEntry is already in allDiffs - that's okay.
            }
        }
        VbozDirectiveHelper.narrow(getParentObject().getBackendObj()).setDiffCollection( allDiffs.toByteArray() );

        return result;
    }
    /**
     * Method to display a warning for a directive attribute.
     * <p>
     * 
     * @param type diff attribute type
     * @return true
     */
    private boolean showWarningIfNeeded(VbzuDiffAttribute type )
    {
        boolean             result                  = true;
        int                 attType                 = 0;

        attType = type.getAttributeType();

        if ( (attType == 110) ||
              (attType == 69) )
        {
            BufferedFrame       frame                   = VtxWindowsUtil.getFrame( this );
            if (m_vtozDirective != null)
            {
                m_vtozDirective.getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("9097", false),
                                                        1,
                                                        1).runAlert();
            }
            else // no directive to get the application from
            {
                AppAlert alert = new AppAlert(frame, m_vtozMsgBundle.getMessage("9097", false),
                                              1,
                                              1);
                alert.runAlert();
            }
        }

        return result;
    }
}
