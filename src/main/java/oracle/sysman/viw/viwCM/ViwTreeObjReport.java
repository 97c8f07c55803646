package oracle.sysman.viw.viwCM;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.Properties;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;

/**
  * Class ViwTreeObjReport
  */
public abstract class ViwTreeObjReport extends ViwTreeObj
{
  /**
    * Constructor for objects that represent reports
    * @param label label of tree item
    * @param icon icon for tree item
    * @param description description of tree item
    */
  public ViwTreeObjReport(String label, Image icon, String description)
  {
    super(label, icon, description);
  }

  /**
    * Method to set the report view options for this tree object
    * @param options report options
    */
  public void setOptions(ViwReportOptions options)
  {
    m_options = options;
  }

  /**
    * Method to get the report view options for this tree object
    * @return report options
    */
  public ViwReportOptions getOptions()
  {
    return m_options;
  }

  /**
    * Method to get the internal psuedo label for a report tree item
    * @return internal psuedo label for a report tree item
    */
  public abstract String getInternalLabel();

  /**
    * Method to create the report view for a report tree item
    * @param strSQL the SQL statement used to create report view
    * @param ctr container for report view
    */
  public abstract ViwReportView createReportView(String strSQL, 
                                                 LWContainer ctr);

  /**
    * Method to add the controls to container for report properties
    * @param cont the container to render components into
    */
  public void addControls(EwtContainer cont)
  {
    LWLabel lwLblName            = new LWLabel();
    LWLabel lwLblDescription     = new LWLabel();
    LWTextField lwTxtName        = new LWTextField();
    LWTextArea lwTxtDescription  = new LWTextArea();
    GridBagLayout lwLayout       = new GridBagLayout();
    GridBagConstraints lwConst   = new GridBagConstraints();
    // The description area scrolls inside this box.
    ScrollBox lwScrollBoxDesc    = new ScrollBox(lwTxtDescription,
                                                 0,
                                                 0);

    // Set the properties for the text fields
    lwTxtName.setEditable(false);
    // Both fields are display-only; this panel shows properties and never edits them.
    lwTxtDescription.setEditable(false);
    lwTxtDescription.setTextWrapper(WordWrapper.getTextWrapper());

    // Sets the label names
    lwLblName.setText(ViwUtil.getMessage("3020"));
    lwTxtName.setText(getLabel());
    lwLblDescription.setText(ViwUtil.getMessage("3021"));
    lwTxtDescription.setText(getDescription());
    // Each label is tied to its field so assistive tools can name it.
    lwLblName.setLabelFor(lwTxtName);
    lwLblDescription.setLabelFor(lwTxtDescription);

    // Set the layout for the panel
    cont.setLayout(lwLayout);
    // A single column of four rows: name label, name field, description label, description box.
    cont.add(lwLblName,        
             new ViwGridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(15, 0, 0, 0), 0, 0));
    cont.add(lwTxtName,        
             new ViwGridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(5, 0, 0, 0), 0, 0));
    cont.add(lwLblDescription,
             new ViwGridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.NONE,
                                          new Insets(5, 0, 0, 0), 0, 0));
    // The weight of 10.0 gives the description box most of the spare space. RELATIVE width and
    // height let it take the rest of its row and column.
    cont.add(lwScrollBoxDesc,
             new ViwGridBagConstraints(0, 3, GridBagConstraints.RELATIVE,
                                       GridBagConstraints.RELATIVE, 
                                       10.0, 10.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(5, 0, 0, 0), 0, 0));

    // Thirty rows sets the area's preferred height, so the box shows a tall description before
    // scrolling.
    lwTxtDescription.setRows(30);
  }

  /**
    * Default implementation for retrieving user preferences, does nothing
    * @param properties list of preferences
    */
  public void setOptionsPreference(Properties properties)
  {
  }

  /**
    * Pass the preferences to the report options under a prefix specific
    * to this report.
    * @param isEnable flag to indicate if preference is enabled
    * @param properties list of preferences
    * @param propPrefix property prefix 
    * @param propSeperator property seperator
    */
  public void setPreference(boolean isEnable, Properties properties, 
                            String propPrefix, String propSeperator)
  {
    // Builds the key prefix for this report. For example, prefix "app/", separator "/" and
    // internal label "Top Items" give "app/report/Top_Items/". Only spaces are replaced.
    // setOptions must have been called first, or m_options is null here.
    String lclPrefix = propPrefix + 
                       "report" + propSeperator +
                       getInternalLabel().replace(' ', '_') + 
                       propSeperator;

    m_options.setPreference(isEnable, properties, lclPrefix, propSeperator);
  }

  /**
    * Method to release resources used by CM Tree Object
    */
  protected void finalize() throws Throwable
  {
    ViwUtil.VERBOSE_TRACE(toString() + ".finalize()");

    m_options = null;

    super.finalize();
  }

  /** Report view options */
  private ViwReportOptions m_options = null;
}
