/*
 * Paints the state column (column 0) of the grants grid as an image instead of text. getImageData
 * reads the cell's label, which VtozGrantsPage fills with the grant state as a decimal string, and
 * getCellImage parses that string and picks one image from the Vtoz image bundle.
 */
package oracle.sysman.vto.vtoz;

import java.awt.Image;

import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozGrantsStateCellPainter extends ImagePainter
{
    private ImageBundle m_vtozImgBundle = null;

    public VtozGrantsStateCellPainter(ImageLoader imageLdr)
    {
        super(0);
        this.m_vtozImgBundle = new ImageBundle(imageLdr, "Vtoz");
    }

    public Image getImageData( PaintContext p )
    {
        Object o = p.getPaintData( PaintContext.LABEL_KEY );

        return getCellImage( o );
    }

    public Image getCellImage( Object ampstatus )
    {
        Image image = null;
        int data = -1;
        try
        {
            // Text that is not an integer is traced and leaves data at -1, so the switch falls
            // through to the default image.
            data = Integer.parseInt( (String) ampstatus );
        }
        catch( NumberFormatException e )
        {
            VxxtTRACE.out( "VTCEImageCellPainter : Invalid data : "
                                  + ampstatus, 16 );
        }
        // map the grant state to its image
        switch( data )
        {
            case 1 :
                image = this.m_vtozImgBundle.getImage( "1012" );
                break;

            case 2 :
                image = this.m_vtozImgBundle.getImage( "1013" );
                break;

            case 3 :
                image = this.m_vtozImgBundle.getImage( "1014" );
                break;

            case 4 :
                image = this.m_vtozImgBundle.getImage( "1015" );
                break;

            // Any state outside 1 to 4, including the -1 left by a failed parse, gets this one
            // fallback image.
            default:
                image = this.m_vtozImgBundle.getImage( "1011" );
                break;
        }
        return image;
    }
}

// end of VtozGrantsStateCellPainter.java
