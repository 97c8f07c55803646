/*
 * Builds a fixed tree branch listing the non-schema object types. The parent node gets a label and
 * a folder icon, then one child for each supported type id, each with its own label and image from
 * the bundles. Each child that is added records its tree index and label in a table that
 * getChildrenInfo returns, so a caller can map a selected child back to its type name. In CM mode
 * three of the supported types are left out. All of this happens once, in the constructor.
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

public class VtzNonSchemaTypesDTree extends DTreeSimpleParent
{

    /**
     * Supplies the parent label and every child label.
     */
    private MessageBundle        m_vtzMsgBundle = new MessageBundle("Vtz") ;

    /**
     * The folder icon
     */
    private Image                m_folderIcon = VTATreeNode.getTypeIcon(168);

    /**
     * The Vta imagebundle.
     */
    private ImageBundle          m_vtaImgBundle = new ImageBundle("Vta") ;

    /**
     * This table maintains the list of non-schema types.
     * The integer key is the index of the corresponding
     * Tree(Child) node
     */
    private Hashtable            nonSchemaTypes = new Hashtable();

    /**
     * true in CM mode.
     */
    private boolean            m_cmMode      = false;

    /**
     * Creates the tree of non-schema types.
     */
    public VtzNonSchemaTypesDTree(boolean isCMMode)
    {
        //Call the parent constructor.
        super("",null);

        // Must be set before createTree, which reads it to leave out the types not offered in CM
        // mode.
        m_cmMode = isCMMode;

        //Create the tree nodes.
        createTree();
    }

    private void createTree()
    {

        // set the label
        setLabel(m_vtzMsgBundle.getMessage("10454",false));
        // The folder icon comes from VTATreeNode.getTypeIcon rather than from the image bundle
        // that the children use.
        setIcon(m_folderIcon);

        DTreeSimpleChild nonSchemaChild = null ;

        // loop over the type ids up to 167
        int types[] = new int[167] ;

        // The types array is never filled; only its length of 167 is used as the loop bound, so
        // ids 0 through 166 are visited. Ids that VxxTypeConstants marks as schema types are
        // skipped before the switch.
        for(int i=0 ; i<types.length; i++)
        {

            // do not add if ( it is a schema type )
            if(VxxTypeConstants.isSchemaType(i)) continue;

            // Only ids 2, 8, 9, 10, 14, 16, 41 and 71 have cases, and any other non-schema id adds
            // nothing. Children therefore appear in ascending id order.
            switch(i)
            {
                case 2 :
                {
                    // Example: in CM mode ids 2, 41 and 71 are skipped, so at most five children
                    // are added instead of eight.
                    if ( ! m_cmMode ) // no customobject support for CM
                    {
                        nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10465",false),
                                                              m_vtaImgBundle.getImage("2200")) ;
                        addItem(nonSchemaChild);
                        // The label is fetched again with the same key, so the table value always
                        // equals the text shown on the node.
                        nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                           m_vtzMsgBundle.getMessage("10465",false));
                    }
                }
                break ;
                case 8 :
                {
                    nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0044",false),
                                                          m_vtaImgBundle.getImage("2157")) ;
                    addItem(nonSchemaChild);
                    nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                       m_vtzMsgBundle.getMessage("0044",false));
                }
                break ;
                case 9 :
                {
                    nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0047",false),
                                                          m_vtaImgBundle.getImage("2151")) ;
                    addItem(nonSchemaChild);
                    nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                       m_vtzMsgBundle.getMessage("0047",false));

                }
                break ;
                case 10 :
                {
                    nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0049",false),
                                                          m_vtaImgBundle.getImage("2201")) ;
                    addItem(nonSchemaChild);
                    nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                       m_vtzMsgBundle.getMessage("0049",false));

                }
                break ;
                case 14 :
                {
                    nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0045",false),
                                                          m_vtaImgBundle.getImage("2202")) ;
                    addItem(nonSchemaChild);
                    nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                       m_vtzMsgBundle.getMessage("0045",false));

                }
                break ;
                case 16 :
                {
                    nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("0046",false),
                                                          m_vtaImgBundle.getImage("2150")) ;
                    addItem(nonSchemaChild);
                    nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                       m_vtzMsgBundle.getMessage("0046",false));

                }
                break ;
                case 41 :
                {
                    if ( ! m_cmMode ) // no refresh group for CM
                    {
                        nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10456",false),
                                                              m_vtaImgBundle.getImage("2203")) ;
                        addItem(nonSchemaChild);
                        nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                           m_vtzMsgBundle.getMessage("10456",false));
                    }
                }
                break ;
                case 71 :
                {
                    if ( ! m_cmMode ) // no tablespace set for CM
                    {
                        nonSchemaChild = new DTreeSimpleChild(m_vtzMsgBundle.getMessage("10455",false),
                                                              m_vtaImgBundle.getImage("2212")) ;
                        addItem(nonSchemaChild);
                        nonSchemaTypes.put(new Integer(nonSchemaChild.getIndex()),
                                           m_vtzMsgBundle.getMessage("10455",false));
                    }
                }
                break ;

            }
        }

    }

    /**
     * Returns the label of the parent node
     */
    public String getLabel()
    {
        // Only delegates to the superclass. The label returned is the message set in createTree,
        // not the empty string passed to the superclass constructor.
        return(super.getLabel());
    }

    /**
     *  Returns a hashtable with the children type names corresponding
     * to their index on the tree , as the key
     */
    public Hashtable getChildrenInfo()
    {
        // Returns the field itself, not a copy, so changes made by a caller show up in later
        // calls.
        return(nonSchemaTypes);
    }
}
