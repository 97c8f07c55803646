/*
 * Builds a tree parent node whose children are the supported schema object types, each with an
 * icon and a localized label. The constructor stores the cm mode flag and then runs createTree.
 * createTree walks type numbers 0 to 166 and adds a child for each one that
 * VxxTypeConstants.isSchemaType accepts and that has a case in its switch. Each added child's
 * label is also stored in schemaTypes under the child's index, and getChildrenInfo hands that
 * table to callers. In cm mode some types are left out, so both the tree and the table hold fewer
 * entries.
 */
package oracle.sysman.vtz;

import java.awt.Image;
import java.util.Hashtable;

import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vxx.VxxTypeConstants;

public class VtzSchemaTypesDTree extends DTreeSimpleParent {


  private MessageBundle         m_vtzMsgBundle              = new MessageBundle("Vtz");
  private Image           m_folderIcon        = VTATreeNode.getTypeIcon(168);
  private ImageBundle           m_vtaImgBundle              = new ImageBundle("Vta");

  /**
   * Maps each child's index, as an Integer, to the label shown for that child; only createTree
   * fills it.
   */
  private Hashtable schemaTypes = new Hashtable();
  /**
   * When true, createTree leaves out the types whose cases test it.
   */
  private boolean m_cmMode = false;

public VtzSchemaTypesDTree(boolean cmMode)
{
  // The empty label and null icon are replaced by setLabel and setIcon in createTree.
  super("",null);
  // Must be set before createTree runs, since the guarded cases read it; if it were set
  // afterwards, every type would be added as if cm mode were off.
  m_cmMode = cmMode;
  createTree();
}

private void createTree()
{
     setLabel(m_vtzMsgBundle.getMessage("10453", false));
     setIcon(m_folderIcon);

     // Check the type constants from 0 to 166 and add a child for each
     // supported schema type

     int [] tempTypeArray = new int[167];

     // Children are added in ascending order of i, not in the order the cases are written, so
     // types 11 to 13 come before 15 and 17 in the tree.
     for (int i = 0; i < tempTypeArray.length; i++)
     {
        // A type gets a child only when it passes isSchemaType and also has a case below; a number
        // that has a case but fails isSchemaType adds nothing.
        if (VxxTypeConstants.isSchemaType(i))
        {
          // Each case adds a child with its label and icon to the tree and
          // records the label by the child's index.
          // Some types are left out in cm mode.
          switch (i)
          {

          // Each case takes one image key from the Vta bundle and one message key from the Vtz
          // bundle; the message is fetched twice with the same key, so the tree label and the
          // table value are the same text.
          case 0:
          {
            Image propIcon = m_vtaImgBundle.getImage("2105");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0033", false), propIcon);
            addItem(newProp);
            // The index is read after addItem, so the key is the index the child holds once it is
            // in the tree.
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0033", false));
            break;
          }

      	  case 1:
          {
            Image propIcon = m_vtaImgBundle.getImage("2106");
            DTreeSimpleChild newProp = new DTreeSimpleChild(
 m_vtzMsgBundle.getMessage("0036", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0036", false));
            break;
          }

          case 3:	{

            Image propIcon = m_vtaImgBundle.getImage("2108");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0048", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0048", false));
            break;
            }

          case 4:	{

            Image propIcon = m_vtaImgBundle.getImage("2112");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0041", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0041", false));
            break;
            }

          case 5:	{

            Image propIcon = m_vtaImgBundle.getImage("2109");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0034", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0034", false));
            break;
            }

          case 6:	{

            Image propIcon = m_vtaImgBundle.getImage("2110");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0037", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0037", false));
            break;
            }

          case 7:	{

            Image propIcon = m_vtaImgBundle.getImage("2111");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0039", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0039", false));
            break;
            }

          case 15:	{

            Image propIcon = m_vtaImgBundle.getImage("2113");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0040", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0040", false));
            break;
            }

          case 17:	{

            Image propIcon = m_vtaImgBundle.getImage("2102");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0043", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0043", false));
            break;
            }

          // Written after case 17 but reached earlier, because i runs upward.
          case 11:  {

            Image propIcon = m_vtaImgBundle.getImage("2104");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0042", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0042", false));
            break;
            }


          case 12:  {

            Image propIcon = m_vtaImgBundle.getImage("2103");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0035", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0035", false));
            break;
            }

          case 13:  {

            Image propIcon = m_vtaImgBundle.getImage("2101");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0038", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0038", false));
            break;
            }

          // In cm mode this case still breaks, so the type gets neither a child nor a table entry.
          case 26:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2116");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10463", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10463", false));
            }
            break;
          }
          case 27:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2117");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10462", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10462", false));
            }
            break;
          }
          case 28:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2118");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10457", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10457", false));
            }
            break;
          }

          case 29:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2119");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10461", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10461", false));
            }
            break;
          }
          case 30:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2120");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10460", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10460", false));
            }
            break;
          }
          // Types 31 to 33 have no cm mode test and are added in both modes, unlike 26 to 30.
          case 31:         {
            Image propIcon = m_vtaImgBundle.getImage("2121");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0064", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0064", false));
            break;
          }
          case 32:         {
            Image propIcon = m_vtaImgBundle.getImage("2122");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0053", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0053", false));
            break;
          }
          case 33:         {
            Image propIcon = m_vtaImgBundle.getImage("2123");
            DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0054", false), propIcon);
            addItem(newProp);
            schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("0054", false));
            break;
          }
          // 56, 78 and 156 are guarded like 26 to 30; counting every case, at most 23 children are
          // added, and at most 15 in cm mode.
          case 56:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2124");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10459", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10459", false));
            }
            break;
          }
          case 78:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2129");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10458", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10458", false));
            }
            break;
          }
          case 156:         {
            if (!m_cmMode)
            {
              Image propIcon = m_vtaImgBundle.getImage("2130");
              DTreeSimpleChild newProp = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10473", false), propIcon);
              addItem(newProp);
              schemaTypes.put(new Integer(newProp.getIndex()), m_vtzMsgBundle.getMessage("10473", false));
            }
          break;
          }
          // Schema types with no case above reach here and add nothing.
          default:
            break;
         }
        }
      }
  }

  /**
   * Delegates to the parent; after construction this returns the label set in createTree.
   */
  public String getLabel()
  {
     return super.getLabel();
  }

  //returns the child labels keyed by child index
  public Hashtable getChildrenInfo()
 {
   // Returns the table itself rather than a copy, so any change a caller makes to it is seen by
   // this node and by every other caller.
   return schemaTypes;
 }
}
