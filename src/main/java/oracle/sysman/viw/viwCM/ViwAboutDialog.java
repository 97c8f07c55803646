package oracle.sysman.viw.viwCM;

import java.awt.FlowLayout;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxAboutDialog;

public abstract class ViwAboutDialog extends VtxAboutDialog
{
    public ViwAboutDialog( BufferedFrame frame, String title  )    
    {
        super( frame, null );
        // This calls the abstract getters from the constructor, before subclass fields are
        // initialized, so subclass getters must not rely on instance fields.
        setMessageList(getMessageList());
    }

    private String[] getMessageList()
    {
      MessageBundle fvtxmsgBdl = new MessageBundle("Vtx");  

      String[] msgList = { 
                           getAppName(), 
                           getAppVersion(), 
                           getCopyright(), 
                           fvtxmsgBdl.getMessage("3005", false)
                         };      
      return msgList;
   }
     
   private static String concatMessageList(String[] msgs)
   {
      // Every message is preceded by a newline, so {"A","B"} gives "\nA\nB"; an empty array gives
      // "".
      String msgList = "";
      for(int i=0; i<msgs.length; i++)
      {
         msgList = msgList + "\n" + msgs[i];
      }
      return  msgList;
   }
  
   /**
    * to customize set the message components of the About dialog.
    */
   protected void setMessageList(String[] msgList)
   {
      // The whole list is shown as one label inside a padded component that replaces the dialog's
      // message component.
      String msg = concatMessageList(msgList);
      LWLabel label = new LWLabel( msg, 3 );
 	  
      EwtComponent comp = new EwtComponent();
      comp.setBorderPainter( new FixedBorderPainter( 0,50,0,50) );
	  comp.setLayout( new FlowLayout() );
      
      comp.add(label);
      setMessageComponent(comp);
   }
   
   /**
    * Gets the application name string
    * Subclass should provide the values.
    * @return string app name
    */
   protected abstract String getAppName();
   
   /**
    * Gets the application version of the string
    * Subclass should provide the values.
    * @return string app version string
    */
   protected abstract String getAppVersion();
   
   /** 
    * Gets the copyright string.
    * Subclass should provide the values.
    * @return string copyright string
    */
   protected abstract String getCopyright();
   
}
