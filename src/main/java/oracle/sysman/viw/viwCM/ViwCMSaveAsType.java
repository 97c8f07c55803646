/*
 * A save-as-type dialog whose help points to topic ViwSaveAsType in the master help book.
 */
package oracle.sysman.viw.viwCM;

import java.awt.Frame;

public class ViwCMSaveAsType extends ViwSaveAsType
{
        ViwCMSaveAsType(Frame frame)
        {
                super(frame);
        }

        protected void initHelp()
        {
                setHelpBook("master");
                setHelpTopic("ViwSaveAsType");
        }
}
