package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Modal dialog that shows the details text of one recommendation, read-only, with a single close
 * button.
 */
public class VdktItwDialogDetails extends BufferedDialog implements
   ActionListener, WindowListener
{

   public VdktItwDialogDetails(Frame parent, VdktItwTreeRecChild recommendation){

      // true makes the dialog modal, so input to the parent frame is blocked until it closes.
      super(parent, m_msgBundle.getMessage("3088", false), true);
      // m_frame must be assigned before createDetails, which centres the dialog over it.
      this.m_frame          = parent;
      this.m_recommendation = recommendation;
      createDetails();
   }

   /**
    * Create details to be displayed.
    */
   public void createDetails(){
      setTitle (m_msgBundle.getMessage("3088", false));
      setSize(new Dimension(600, 300));
      setLayout(new BorderLayout());
      setResizable(true);

      LWTextArea editor = new LWTextArea(getDetails());
      editor.setEditable(false);

      // The fixed-width font keeps the characters of the details text in their columns.
      editor.setFont(new Font("monospaced", Font.PLAIN, 12));
      ScrollBox txtScrollBox = new ScrollBox(editor, 0, 0);
      add(txtScrollBox,BorderLayout.CENTER);

      // add button panel
      add(createButtonPanel(),BorderLayout.SOUTH);

      addWindowListener(this);
      WindowUtils.centerWindow(this, m_frame);

   }

   /**
    * Create button panel
    */
   private EwtContainer createButtonPanel(){

      EwtContainer panel = new EwtContainer();
      panel.setLayout(new FlowLayout(FlowLayout.CENTER));

      LWButton closeButton = new LWButton(m_msgBundle.getMessage("4003", false));
      closeButton.addActionListener(this);
      panel.add(closeButton);

      return panel;

   }

   private String getDetails() {
     //get the details of the selected recommendation

     String recDetails = ((m_recommendation.getRec()).getDetails());

     // A recommendation with no details opens an empty text area.
     if (recDetails == null) {
       recDetails = new String("");
     }
     return recDetails;
   }

   /**
    * The frame has been opened
    * @param param1
    */
   public void windowOpened(WindowEvent param1){
   }

   /**
    * The frame is closing
    * @param param1
    */
   public void windowClosing(WindowEvent param1){
        // Closing the window and pressing the button both just dispose the dialog.
        dispose();
   }

   /**
    * The frame was closed
    * @param param1
    */
   public void windowClosed(WindowEvent param1){
   }

   /**
    * The frame has been iconified
    * @param param1
    */
   public void windowIconified(WindowEvent param1){
   }

   /**
    * The frame has been deiconified
    * @param param1
    */
   public void windowDeiconified(WindowEvent param1){
   }

   /**
    * The frame became the focused
    * @param param1
    */
   public void windowActivated(WindowEvent param1){
   }

   /**
    * The frame is no longer focused
    * @param param1
    */
   public void windowDeactivated(WindowEvent param1){
   }

   public void actionPerformed(ActionEvent evt) {
       dispose();
   }


   //  Member data
   private VdktItwTreeRecChild m_recommendation = null;
   private Frame m_frame  = null;
   private static  MessageBundle m_msgBundle = new MessageBundle("VdktItw");
}
