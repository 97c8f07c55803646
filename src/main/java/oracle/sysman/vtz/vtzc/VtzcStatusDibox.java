/*
 * Progress dialog for a database comparison, updated through its public setters and reporting back
 * to the VtzcDbComponent it was built with. The constructor lays out a phase one group (a status
 * line plus per-side source labels with difference counts), a phase two group (a status line, a
 * progress text and a progress bar), a message area, a sound checkbox, and Halt and Dismiss
 * buttons. Halt disables and relabels itself and asks the component to halt; the checkbox switches
 * the component's audio on and off. The read and filter start methods shrink the dialog to
 * VIEW_HEIGHT. Their done counterparts fill the bar, dismiss the dialog and restore its full size
 * and phase one group.
 */
package oracle.sysman.vtz.vtzc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtx.VtxButtonPanel;

public class VtzcStatusDibox extends BufferedDialog implements ActionListener, ItemListener, WindowListener
    {
      /**
       * Receives halt requests, audio toggles and frame-title updates from this dialog.
       */
      VtzcDbComponent   m_dbDiffComponent;
      VtxButtonPanel  buttonPanel = new VtxButtonPanel();
      PushButton    m_dismissButton;
      PushButton    m_haltButton;
      LWLabel     m_leftCount;
      LWLabel     m_rightCount;
      LWLabel     m_leftSource;
      LWLabel     m_rightSource;
      LWLabel     m_phase1Status;
      LWLabel     m_phase2Status;
      MultiLineLabel  m_message;
      /**
       * Progress values shown as text and on the bar; a current value below zero blanks the
       * progress text.
       */
      int       m_phase2Maximum = 0;
      int       m_phase2Current = 0;
      LWLabel     m_phase2Progress;
      ProgressBar   m_progressMeter;
      private EwtContainer  phase2Panel = null;
      private EwtContainer  phase1Panel = null;
      LWCheckbox    m_soundCheckBox;
      /**
       * One layout instance is shared by content and all three panels; GridBagLayout keeps
       * constraints per component, so each component's settings stay separate.
       */
      GridBagLayout   m_gridBagLayout = new GridBagLayout();
      
      /**
       * Loaded once in the static initializer; getMsg reads the first bundle, and only the
       * percentage status in the frame title uses the second.
       */
      private static MessageBundle  m_msgBundle;
      private static MessageBundle  m_vtozMsgBundle;
      /**
       * Full dialog size used by setOriginalSize and showCenter.
       */
      public static final int     WIDTH  = 510;
      public static final int     HEIGHT = 265;
      
      public static final int VIEW_WIDTH = WIDTH;
      /**
       * Reduced height applied by setReadStart and setFilterStart.
       */
      public static final int VIEW_HEIGHT= 140;
      
      private EwtContainer    content = null;
      
      public VtzcStatusDibox( BufferedFrame parent, VtzcDbComponent dbDiffComp )
      {
        super( parent, false );
        
        m_dbDiffComponent = dbDiffComp;
        setTitle( getMsg("7325") );
        setResizable( true );
        
        // Gives the dialog a starting size before the layout is built; showCenter later sets the
        // same size together with a position.
        setOriginalSize(); // defaulting the size for initial display.
        
        content = new EwtContainer();
        content.setLayout(m_gridBagLayout);

        // phase1Panel holds a status row above diffPanel. diffPanel places a spacer, the left
        // source, the left count, the right source and the right count in columns 0 to 4.
        phase1Panel = new EwtContainer();
        phase1Panel.setLayout(m_gridBagLayout);
        EwtContainer  diffPanel = new EwtContainer();
        diffPanel.setLayout(m_gridBagLayout);
        BorderPainter borderpainter = UIManager.createGroupBoxPainter(  getMsg("7326")  );

        diffPanel.setBorderPainter(borderpainter);
        // The blank label in column 0 acts as a fixed indent; the insets are top 1, left 4, bottom
        // 1, right 1.
        constrain( diffPanel, 
                   new LWLabel("      "), 
                   0,
                   0, 
                   1, 
                   1,
                   GridBagConstraints.NONE,
                   GridBagConstraints.WEST,
                   0.0, 
                   0.0, 
                   1,
                   4,
                   1,
                   1
                 );

        m_leftSource = new LWLabel("   ");
        
        constrain( diffPanel, 
                   m_leftSource, 
                   1, 
                   0, 
                   1, 
                   1,
                   GridBagConstraints.NONE,
                   GridBagConstraints.WEST,
                   0.0, 
                   0.0, 
                   1,
                   4,
                   1,
                   1
                 );
        // Set after the label is added, because setLeftSource revalidates the dialog so the label
        // can fit the formatted text.
        setLeftSource(getMsg("7327"));
        
        m_rightSource = new LWLabel("   ");
        
        constrain( diffPanel, 
                   m_rightSource, 
                   3, 
                   0, 
                   1, 
                   1,
                   GridBagConstraints.NONE,
                   GridBagConstraints.WEST,
                   0.0, 
                   0.0, 
                   1,
                   4,
                   1,
                   1 
                 );
        setRightSource(getMsg("7328"));
        
        m_leftCount = new LWLabel("0");
        
        // The counts fill horizontally with weight 1.0, so they absorb extra width and the source
        // labels stay at their preferred size.
        constrain( diffPanel, 
                   m_leftCount, 
                   2, 
                   0, 
                   1, 
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.WEST,
                   1.0, 
                   0.0, 
                   1,
                   1,
                   1,
                   1 
                 );
        
        m_rightCount = new LWLabel("0");
        
        constrain( diffPanel, 
                   m_rightCount, 
                   4, 
                   0, 
                   1, 
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.WEST,
                   1.0, 
                   0.0, 
                   1,
                   1,
                   1,
                   1 
                 );
        borderpainter = UIManager.createGroupBoxPainter( getMsg( "7329" ) );
        
        phase1Panel.setBorderPainter( borderpainter );
        m_phase1Status = new LWLabel( getMsg( "7209" ) );
        
       constrain( phase1Panel, 
                  m_phase1Status, 
                  0, 
                  0, 
                  1, 
                  1,
                  GridBagConstraints.HORIZONTAL,
                  GridBagConstraints.WEST,
                  1.0, 
                  0.0, 
                  1,
                  8,
                  1,
                  1 
                );

      // diffPanel sits in row 1 of phase1Panel, below the status label.
      constrain( phase1Panel, 
                 diffPanel, 
                 0, 
                 1, 
                 1, 
                 1,
                 GridBagConstraints.HORIZONTAL,
                 GridBagConstraints.WEST,
                 1.0, 
                 0.0, 
                 1,
                 4,
                 1,
                 1 
               );

        phase2Panel = new EwtContainer();
        phase2Panel.setLayout(m_gridBagLayout);

        borderpainter = UIManager.createGroupBoxPainter( getMsg( "7330" ) );
        
        phase2Panel.setBorderPainter(borderpainter);
        
        m_phase2Status = new LWLabel( getMsg( "7331" ) );
        
        // The status spans two columns so it sits above both the progress text and the bar.
        constrain( phase2Panel, 
                   m_phase2Status,
                   0,
                   0,
                   2,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.WEST,
                   1.0,
                   0.0,
                   1,
                   4,
                   1,
                   1
                 );
        
        m_phase2Progress = new LWLabel("     ");
        
        constrain( phase2Panel, 
                   m_phase2Progress,
                   0,
                   1,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.WEST,
                   1.0,
                   0.0,
                   1,
                   4,
                   1,
                   1
                 );

        // Initial bar model; updateProgressIndicator replaces the whole model on every update
        // rather than changing this one.
        BoundedRangeModelImpl brm = new BoundedRangeModelImpl(0, 1, 0);
         
        m_progressMeter = new ProgressBar();
         
        m_progressMeter.setModel(brm);
        
        // Weight 3.0 against the progress text's 1.0 gives the bar's column three times the text's
        // share of any extra width.
        constrain( phase2Panel, 
                   m_progressMeter,
                   1,
                   1,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.WEST,
                   3.0,
                   0.0,
                   1,
                   8,
                   1,
                   8
                 );
        
        // The message area wraps words, is centred and uses an italic copy of its font; the null
        // check skips the restyling when no font is set.
        m_message = new MultiLineLabel(WordWrapper.getTextWrapper(),"...");
        m_message.setAlignment(Label.CENTER);
        Font lFont = m_message.getFont();
        if(lFont!=null)
         m_message.setFont(new Font(lFont.getName(),Font.ITALIC,lFont.getSize()));

        m_soundCheckBox = new LWCheckbox( getMsg("7332"), false );
        m_soundCheckBox.addItemListener( this );
        
        // Both buttons are created by buttonPanel, which is itself placed in the content grid
        // further down.
        m_haltButton = buttonPanel.add( getMsg( "7333" ) );
        m_haltButton.addActionListener( this );
        
        m_dismissButton = buttonPanel.add( getMsg( "7335" ) );
        m_dismissButton.addActionListener( this );

        m_haltButton.getAccessibleContext().setAccessibleName( getMsg( "7333" ) );
        m_dismissButton.getAccessibleContext().setAccessibleName( getMsg( "7335" ) );
        
        // Content rows are 0 for phase one, 1 for phase two, 3 for the message, 4 for the sound
        // checkbox and 5 for the buttons, with row 2 unused. Only the message has vertical weight,
        // so it takes any extra height.
        constrain( content, 
                   phase1Panel,
                   0,
                   0,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.NORTHWEST,
                   1.0,
                   0.0,
                   1,
                   8,
                   1,
                   8
                 );

        constrain( content,
                   phase2Panel,
                   0,
                   1,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.NORTHWEST,
                   1.0,
                   0.0,
                   1,
                   8,
                   1,
                   8
                 );

        constrain( content, 
                   m_message,   
                   0,
                   3,
                   1,
                   1,
                   GridBagConstraints.BOTH,
                   GridBagConstraints.NORTHWEST,
                   1.0,
                   1.0,
                   1,
                   8,
                   1,
                   8
                 );
        
        constrain( content,
                   m_soundCheckBox, 
                   0,
                   4,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.NORTHWEST,
                   1.0,
                   0.0,
                   1,
                   8,
                   1,
                   8
                 );

        constrain( content,
                   buttonPanel,   
                   0,
                   5,
                   1,
                   1,
                   GridBagConstraints.HORIZONTAL,
                   GridBagConstraints.SOUTHWEST,
                   1.0,
                   0.0,
                   1,
                   8,
                   1,
                   8
                 );

        add( content );
        
        addWindowListener(this);
        
        validate();
        this.doLayout();
        // Sets the dialog's position and size only; nothing here makes it visible.
        showCenter();
      }
     
      /**
       * Hiding leaves only the phase two group, without its border and with a fixed literal
       * status. Showing restores the border, the standard phase two status and the checkbox.
       */
      public void setPanelVisibility(boolean visible) 
      {
        phase1Panel.setVisible(visible);
        m_soundCheckBox.setVisible(visible);
        
        if ( !visible )
        {
            setPhase2Status("Loading Comparison");
            phase2Panel.setBorderPainter(null);
        }
        else
        {
            phase2Panel.setBorderPainter( UIManager.createGroupBoxPainter( getMsg( "7330" ) ) );
            m_phase2Status.setText(getMsg("7331"));
            m_soundCheckBox.setVisible(visible);       
        }
      }
      
      /**
       * Returns titles, labels, counters and the halt button to starting values so the dialog can
       * be reused; setPhase2Current(-1) blanks the progress text.
       */
      public void reset( )
      {
        setTitle( getMsg( "7325" ) );
        setLeftCount( 0 );
        setRightCount( 0 );
        setLeftSource( getMsg( "7327" ) );
        setRightSource( getMsg( "7328" ) );
        setMessageArea( " " );
        setPhase1Status( getMsg( "7209" ) );
        setPhase2Status( getMsg( "7331" ) );
        setPhase2Maximum( 0 );
        setPhase2Current( -1 );
        setButtonLabel( m_haltButton, 
                        getMsg( "7333" ), 
                        true 
                      );
      }
     
      /**
       * Fixed minimum reported to layout managers, independent of WIDTH and HEIGHT.
       */
      public Dimension getMinimumSize() 
      {
        return new Dimension(300, 400);
      }
      
      /**
       * Two separate checks; an event's source can match at most one of the buttons.
       */
      public void actionPerformed( ActionEvent evt )
      {
        if( evt.getSource() == m_dismissButton )
          onDismiss();
        if( evt.getSource() == m_haltButton )
          onHalt();
      }
      public void itemStateChanged( ItemEvent evt )
      {
        if( evt.getSource() == m_soundCheckBox )
        { 
          // Passes the checkbox state straight to the component on every toggle.
          m_dbDiffComponent.setAudioOn( m_soundCheckBox.getState() );
        }
      }
      /**
       * Hides and then disposes the dialog; used by Dismiss, window closing and the completion
       * methods.
       */
      private void onDismiss()
      {
        setVisible( false );
        dispose();
      }
      private void onHalt()
      {
        // Halt is disabled and relabelled before the request is sent, so it cannot be pressed
        // again while the comparison stops.
        setButtonLabel( m_haltButton, 
                        getMsg( "7334" ), 
                        false 
                      );
        m_dbDiffComponent.haltComparison();
      }
      public void setLeftCount( int numDiv )
      {
        // Formatted as the number followed by one space; for example, 12 becomes "12 ".
        m_leftCount.setText(""+numDiv+" ");
      }
      public void setRightCount( int numDiv )
      {
        m_rightCount.setText(""+numDiv+" ");
      }
      public void setLeftSource( String master )
      {
        // The name is inserted into message 7336 and the dialog is revalidated so the label can
        // grow to fit the new text.
        m_leftSource.setText(getMsg( "7336",master) ); 
        validate();
      }
      public void setRightSource( String rev )
      {
        m_rightSource.setText(getMsg( "7336",rev) ); 
        validate();
      }

      public void setMessageArea( String message )
      {
        m_message.setText(message); 
        // Lays out and revalidates because new text can change how many lines the wrapped label
        // needs.
        this.doLayout();
        validate();
      }

      public void setPhase1Status( String status )
      {
        m_phase1Status.setText(status); 
      }

      public void setPhase2Status( String status )
      {
        m_phase2Status.setText(status); 
      }

      /**
       * Each of the two progress setters refreshes the text, the bar and the title percentage
       * immediately.
       */
      public void setPhase2Maximum( int max )
      {
        m_phase2Maximum = max;
        updateProgressIndicator();
      }
      public void setPhase2Current( int cur )
      {
        m_phase2Current = cur;
        updateProgressIndicator();
      }

      private void updateProgressIndicator()
      {
        // A negative current value clears the text; otherwise message 7337 is formatted with the
        // current value and the maximum.
        if( m_phase2Current < 0 )
          m_phase2Progress.setText("  ");
        else
          m_phase2Progress.setText( getMsg("7337", ""+m_phase2Current, 
                                                               ""+m_phase2Maximum) );
        
        // When both values are zero, the fixed arguments 0, 1, 1 are used instead of 0, 0, 0.
        // Otherwise the model is built from 0, the maximum and the current value.
        if( (m_phase2Current == 0) && (m_phase2Maximum == 0) )
        {
                     m_progressMeter.setModel(new BoundedRangeModelImpl(0, 1, 1));
        }
        else
        {
          m_progressMeter.setModel(new BoundedRangeModelImpl(0, m_phase2Maximum, m_phase2Current));
        }
        if (m_phase2Maximum > 0)
        {
          if (m_phase2Current > 0)
          {
            // Show the progress percentage in the frame title
            Object[] objs =  new Object[1];
            // The percentage uses float division and then rounds: current 3 of maximum 8 gives 300
            // / 8 = 37.5, which rounds to 38. The two checks above keep the divisor from being
            // zero here.
            objs[0] = Integer.toString(Math.round(100.0F * m_phase2Current / m_phase2Maximum));
            String status = m_vtozMsgBundle.getMessage("6003", false, objs);
            // Appends two spaces and the status to whatever the frame title currently is.
            m_dbDiffComponent.setFrameTitle(m_dbDiffComponent.getFrameTitle() + "  " + status);
          }
        }
      }
      public void setComparisonComplete()
      {
        // Halt is given message 7339 and disabled, because nothing is left to stop.
        setButtonLabel( 
                        m_haltButton,
                        getMsg( "7339" ), 
                        false 
                      ) ;

        // The closing message depends on whether synchWizEnabled reports true for the component.
        if( m_dbDiffComponent.synchWizEnabled() )
          setMessageArea( getMsg( "7067" ) );
        else
          setMessageArea( getMsg("7338" ) );
        
        updateProgressIndicator();
        
        setTitle( getMsg( "7340" ) );
        
        // The text, progress and title are all updated before the dialog is hidden and disposed.
        onDismiss();
      }
      public void setButtonLabel( PushButton button,
                                  String      label,
                                  boolean     enabled
                                )
      {
        // Revalidates because a new label can change the button's width.
        button.setLabel(label);
        button.setEnabled(enabled);
        validate();
      }
      private void showCenter()
      {
        // Centres the dialog on the screen. On a 1920 by 1080 screen the origin is 960 - 255 = 705
        // and 540 - 132 = 408, using the integer halves of 510 and 265.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds( dim.width/2-WIDTH/2, dim.height/2-HEIGHT/2, WIDTH, HEIGHT);
      }
      private void constrain( Container      container
                            , Component      component
                            , int        gridx
                            , int        gridy
                            , int        gridwidth
                            , int        gridheight
                            , int        fill
                            , int        anchor
                            , double     weightx
                            , double     weighty
                            , int        top
                            , int        left
                            , int        bottom
                            , int        right
                            ) 
      { 
        // A fresh constraint object is built on each call, and the layout stores a copy per
        // component; the container must use a GridBagLayout or the cast below fails.
        GridBagConstraints cn = new GridBagConstraints();
        cn.gridx = gridx;
        cn.gridy = gridy;
        cn.gridwidth = gridwidth;
        cn.gridheight = gridheight;
        cn.fill = fill;
        cn.anchor = anchor;
        cn.weightx = weightx;
        cn.weighty = weighty;
        // Insets are set only when some side is positive, leaving the default zero insets
        // otherwise; the argument order top, left, bottom, right matches the Insets constructor.
        if(top+bottom+left+right>0)cn.insets = new Insets(top,left,bottom,right);
        ((GridBagLayout)container.getLayout()).setConstraints(component,cn);
        container.add(component);
      }
      
      private void constrain( Container      container
                            , Component      component
                            , int        gridx
                            , int        gridy
                            , int        gridwidth
                            , int        gridheight
                            , int        top
                            , int        left
                            , int        bottom
                            , int        right
                            ) 
      {
        // Shorthand with no fill, a northwest anchor and zero weights.
        constrain(container,component,gridx,gridy,gridwidth,gridheight,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,top,left,bottom,right);
      }
      
      private void constrain( Container      container
                            , Component      component
                            , int        gridx
                            , int        gridy
                            , int        gridwidth
                            , int        gridheight
                            ) {
        // Same defaults as above, with zero insets as well.
        constrain(container,component,gridx,gridy,gridwidth,gridheight,GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,0,0,0,0);
      }
      
      static 
      {
        // Static, so both bundles exist before any constructor calls getMsg.
        m_msgBundle = new MessageBundle( "Vtz" );     
        m_vtozMsgBundle = new MessageBundle( "Vtoz" ); 
      }
      
      private String getMsg( String id )
      {
        return m_msgBundle.getMessage( id, false );
      }
      
      /**
       * Formats a message with one argument, as used for the source labels.
       */
      private String getMsg( String id, String s ) 
      { 
        Object[] objs = new Object[1];
        objs[0] = s;
        return m_msgBundle.getMessage( id, false, objs ); 
      }
      
      /**
       * Two-argument form, used for the current and maximum progress text.
       */
      private String getMsg( String id, String arg0, String arg1 ) 
      {
        Object[] objs = new Object[2];
        objs[0] = arg0;
        objs[1] = arg1;
        return m_msgBundle.getMessage( id, false, objs ); 
      }
      
      public void windowActivated(WindowEvent we) {}
      public void windowClosed(WindowEvent we) 
      {
      }
      /**
       * Closing the window has the same effect as pressing Dismiss.
       */
      public void windowClosing(WindowEvent we) 
      {
        onDismiss();
      }
      public void windowDeactivated(WindowEvent we) {}
      public void windowDeiconified(WindowEvent we) {}
      public void windowIconified(WindowEvent we) {}
      public void windowOpened(WindowEvent we) {}
          
      /**
       * Shrinks the dialog to VIEW_HEIGHT for the read step; setReadDone restores HEIGHT.
       */
      public void setReadStart() 
      { 
            this.setSize(WIDTH, VIEW_HEIGHT);
            setPhase2Status( getMsg( "10418" ) );
      }
          
      public void setFilterStart() 
      { 
            this.setSize(WIDTH, VIEW_HEIGHT);
            setPhase2Status( getMsg( "7206" ) );
      }
          
      /**
       * Fills the bar by setting the current value to the maximum, then dismisses the dialog. It
       * then restores the full size and the phase one group, so a later display shows the complete
       * layout.
       */
      public void setReadDone() 
      { 
            setPhase2Current(m_phase2Maximum);
            setPhase2Status( getMsg( "10417" ) );
            
            onDismiss();
            
            setOriginalSize();
            phase1Panel.setVisible(true);
            
            setButtonLabel( 
                            VtzcStatusDibox.this.m_haltButton,
                            getMsg( "7339" ), 
                            false
                          );
      }

      /**
       * Ends the same way as setReadDone, but relabels and disables the halt button before
       * dismissing.
       */
      public void setFilterDone() 
      { 
            setPhase2Current(m_phase2Maximum);
            setPhase2Status( getMsg( "7207" ) );

            // show the completed action on the halt button
            setButtonLabel( m_haltButton,
                            getMsg( "7339" ), 
                            false
                          );

            onDismiss();
            setOriginalSize();
            phase1Panel.setVisible(true);
      }

      public void setOriginalSize() 
      { 
        setSize(WIDTH, HEIGHT);   
      }

    }
