package oracle.sysman.vtz.vtzf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.GroupBoxBorder;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class provides a text field for open-ended expression entry, with a
 * 'Match Case' checkbox controlling how the expression is encoded.
 */
public class VtzfExpression extends EwtContainer implements
  ItemListener, ActionListener, KeyListener, TextListener
{

  // private data fields
  private LWTextField m_textAdd;
  private VtzfExpressionClient m_vtzfExpressionClient;
  private LWCheckbox m_checkCase;
  private VtzGridPanel m_vtzInputPanel = new VtzGridPanel();
  private ImageBundle m_vtzImgBundle = new ImageBundle("Vtz");
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

  /**
   * Construct a search field.  Two key items are notifiable.  The first is
   * any change to the text.  The second is the pressing of the ENTER key.
   * When the ENTER key is pressed, the text will be added to the list after
   * being processed.  Both of these functions are handled through
   * the expression client.
   * @param expressionClient The client that will be informed of important
   *                     interface events.
   */
  VtzfExpression( VtzfExpressionClient expressionClient)
  {
    m_vtzfExpressionClient = expressionClient;
    create();
  }

  /**
   * Actually create the interface stuff.
   */
  private void create()
  {
    setLayout (new BorderLayout());

    m_vtzInputPanel.setBorder( new GroupBoxBorder( m_vtzMsgBundle.getMessage("9726", false), 
                                                    InsetFramePainter.getFramePainter(), 
                                                    2));

    m_textAdd = new LWTextField();
    m_textAdd.setName("textAdd");
    m_textAdd.addTextListener( this );
    m_textAdd.addKeyListener( this );
    m_vtzInputPanel.add( m_textAdd, 0, 0,
                           1, 1, GridBagConstraints.BOTH,
                           GridBagConstraints.NORTHWEST, 1.0, 0.0,
                           5, 5, 5, 5 );

    m_textAdd.getAccessibleContext().setAccessibleName( m_vtzMsgBundle.getMessage("9726", false));

    m_vtzImgBundle.getImage("1403");

    m_checkCase = new LWCheckbox(m_vtzMsgBundle.getMessage("9727",false));
    // The checkbox starts checked but disabled. It is enabled only while the text has a non-blank
    // character, and disabling it never changes its state, which still decides the encoding.
    m_checkCase.setEnabled(false);
    m_checkCase.setName("checkCase");
    m_checkCase.setState(true);
    m_checkCase.addItemListener( this );
    m_vtzInputPanel.add( m_checkCase, 0, 1,
                           1, 1, GridBagConstraints.NONE,
                           GridBagConstraints.NORTHWEST, 0.0, 0.0,
                           5, 10, 5, 5 );

    this.add(m_vtzInputPanel,BorderLayout.CENTER);

  }

  /**
   * Add the expression to the list.
   */
  private void actionAdd()
  {
    // This is the ENTER path. A checked box encodes with createEncodedName(text, true); an
    // unchecked box sends the raw text without calling createEncodedName, unlike
    // getEncodedExpression.
    String rawExpression = m_textAdd.getText();

    /* Add to list...      */
    String encodedExpression;

    // Lets evaluate the case sensitive flag so we act accordingly.
    if ( m_checkCase.getState() == true )
    {
      // Convert the expression into the encoded version...
      encodedExpression = VbzuScopeSpec.createEncodedName( rawExpression, true );
    }
    else
    {
      // Use the plain text expression
      encodedExpression = rawExpression;
    }

    // Now pass the expression over to the client.
    if ( m_vtzfExpressionClient != null )
    {
      m_vtzfExpressionClient.expressionAdded( encodedExpression );
    }

    // Reset fields...
    m_checkCase.setState( false );
    // Together with setState(false) above, this makes the next entry start unchecked and disabled,
    // unlike the checked state set at creation.
    m_checkCase.setEnabled( false );
    m_textAdd.setText("");

  }  /* End actionAdd() */

/*
 *  *****************************************************************
 *  Listener interfaces
 *  *****************************************************************
 */

  /**
   * Respond to button push.
   * @param event Event that caused the call.
   * @see java.awt.event.ActionListener
   */
  public void actionPerformed( ActionEvent event )
  {
    Component m_source = (Component) event.getSource();
    String source = m_source.getName();

    // This only traces the event; adding on ENTER is handled in keyPressed.
    VxxtTRACE.out( "ACTION EVENT: " + event);
    return;

  } /* End actionPerformed() */

  
  							/* Random support calls         */

  /**
   * Get the expression in search encoded form.
   * @return The expression in search encoded form.
   */
  public String getEncodedExpression()
  {
    String rawExpression = m_textAdd.getText();

    /* Encode the expression into form for search   */
    String encodedExpression;
    // Empty text is returned as it is and never encoded. Whitespace-only text is not empty and is
    // encoded.
    if ( rawExpression.length() > 0 )
    {
       encodedExpression = VbzuScopeSpec.createEncodedName( rawExpression, 
                                                              m_checkCase.getState());
    }
    else encodedExpression = rawExpression;

    /* Return to requestor      */
    return (encodedExpression);

  }  /* End getEncodedExpression() */

  /**
   * Set the value of the 'Match Case' (regular expression) button.
   * @param onOff Requested state for the button.
   */
  public void setMatchCase( boolean onOff )
  {
    m_checkCase.setState( onOff );

  }  /* End setMatchCase() */

  /**
   * Enable or disable the 'Match Case' button.
   * @param onOff Requested enabled state for the button.
   */
  public void enableMatchCase( boolean onOff )
  {
     m_checkCase.setEnabled( onOff );
  } //end enableMatchCase()

  /**
   * Handle a value change on the text field, pass through in most cases, 
   * encode it when match case is set.
   * @param textEvent Event that caused the call.
   */
  public void textValueChanged( TextEvent textEvent )
  {

  // Lets act base on the event source...
  Component textSource = (Component) textEvent.getSource();
  String textSourceName = textSource.getName();

  // Only the field named "textAdd" in create is handled; other sources are ignored.
  if (textSourceName.equals("textAdd"))
  {

    /* Get text entry       */
	String rawExpression = m_textAdd.getText();

    /* If there are any characters, enabled, otherwise, disable      */
    if (rawExpression.trim().length() > 0 )
    {

       m_checkCase.setEnabled( true );
    }
    else
    {

       m_checkCase.setEnabled( false );
    }

    /* Raw to encoded          */
    String notifyExpression = rawExpression;
    if ( m_vtzfExpressionClient != null )
    {
      // The state is read even while the box is disabled, so whitespace-only text with the box
      // checked is still sent encoded.
      if ((m_checkCase.getState() == true) && (rawExpression.length() > 0))
      {
         notifyExpression = getEncodedExpression();
      }

      m_vtzfExpressionClient.expressionUpdated( notifyExpression );
    } /* End if (m_vtzfExpressionClient ... */
  } /* End if (textSourceName ... */

}  /* End textValueChanged() */

  /**
   * Process a push of the ENTER key, process the text and add it to the list.
   * @param keyEvent Event that caused the call.
   * @see java.awt.event.KeyListener
   */
  public void keyPressed( KeyEvent keyEvent )
  {
    // Lets act base on the event source...
    Component textSource = (Component) keyEvent.getSource();
    String textSourceName = textSource.getName();

    if (textSourceName.equals("textAdd"))
    {

       // Both branches keep ENTER from reaching other handlers: the event is consumed after adding
       // and cancelled on empty text. The cancel cast needs an event that implements Cancelable;
       // any other KeyEvent throws ClassCastException.
       if (keyEvent.getKeyCode() == keyEvent.VK_ENTER)
       {
          /* Allow use of button enter key to add text line into list       */
          if (! m_textAdd.getText().equals("") )
          {
             actionAdd();

  	         /*  Remove key event so button is not triggered.     */
             keyEvent.consume();
          } /* End if (! m_textAdd.getText().equals("") )          */
          else
          {
            /* Keep people from doing silly things with an empty line      */
            ((Cancelable)keyEvent).cancel();
          } /* End else if (! m_textAdd.getText().equals("") )          */
       } /* End if (keyEvent.getKeyCode() == keyEvent.VK_ENT ...        */

    } /* End if (textSourceName.equals("textAdd"))               */  

  }  /* End keyPressed()                */


  public void keyTyped( KeyEvent keyEvent )
  {
         return;

  } /* End keyTyped()                */

  public void keyReleased( KeyEvent keyEvent )
  {
         return;
  } /* End keyReleased()                */

  		/* method to set the value in the regular expression  */

  public void setText( String textToSet)
  {
    // Null text is not accepted, since length() is called on it below. Only empty text disables
    // the box here; non-empty text leaves its enabled state unchanged.
    m_textAdd.setText(textToSet);

    /* Based on content of text, make match case state           */
    if ((textToSet.length()== 0 ))
       m_checkCase.setEnabled( false );

  } /* End setText()                */

  		/* return the contents of the search expression box field  */

  public String getText()
  {
   return (m_textAdd.getText());
  } /* End getText()                */

  /**
   * Process a change in the 'Match Case' checkbox state.
   * @param itemEvent Event that caused the call.
   * @see java.awt.event.ItemListener
   */
  public void itemStateChanged( ItemEvent itemEvent )
  {
    /* Determine source of the event        */
    Component m_source = (Component) itemEvent.getSource();
    String source = m_source.getName();

    /* Debugging message    */
    VxxtTRACE.out( "ACTION EVENT: " + itemEvent);
    // Toggling re-sends the text through getEncodedExpression, so an unchecked box sends
    // createEncodedName(text, false), while textValueChanged sends the raw text when unchecked.
    // Empty text sends no update.
    if (source.equals("checkCase"))
    {
       if ( (m_vtzfExpressionClient != null) && (m_textAdd.getText().length() > 0) )
       {
           m_vtzfExpressionClient.expressionUpdated( getEncodedExpression());
       }
    } /* End if (source.equals("checkCase"))                */
    else
    {
      return;
   } /* End else if (source.equals("checkCase")) */

   /* Return to caller      */
   return;

  } /* End itemStateChanged()                */


}   /* End class definition */
