/*
 * Tree node that marks, and paints in red, any object whose name appears in a dependency or grant
 * problem list. The full constructor stores both lists in static fields shared by every node and
 * reloads three folder captions. Child nodes made through buildChildNode use the copy constructor
 * and are checked against whichever lists were stored last. fixDown walks the tree to spread marks
 * up to ancestors and to the grant or dependency folder under a flagged object, keeping marked
 * paths expanded. openTo expands the path to a named object and selects it.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.hTree.HTreeItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vtaGallery.VTATreeNodeBase;

//---------------------------------------------------------------------------
//  Class      : VtzgTreeNode
//---------------------------------------------------------------------------
public class VtzgTreeNode extends VTATreeNode 
//---------------------------------------------------------------------------
{
   /**
    * Per-node results for the dependency and grant lists. Package access lets a child read its
    * parent's flags in fixDown.
    */
   boolean dProblem = false;
   boolean gProblem = false;
   /**
    * Cache flags for nameInProblemNames: once a flag is set, that method returns the stored result
    * instead of scanning again.
    */
   private boolean dHasBeenSet = false;
   private boolean gHasBeenSet = false;
   /**
    * Drives the red painting. It starts as the OR of the two flags, and fixDown can raise it for
    * ancestors and folder nodes.
    */
   private boolean problem = false;
   private static String dNames[];
   private static String gNames[];
   /**
    * Passed to nameInProblemNames: grants selects the grant list and !grants the dependency list.
    */
   private static final boolean grants = true;
   /**
    * Captions of the attribute, grant and dependency folder nodes, reloaded by each full
    * constructor and compared against child names.
    */
   private static String AttName = "";
   private static String GrantName = "";
   private static String DependName = "";

   //-----------------------------------------------------------------------------
   public VtzgTreeNode(VdbIDLSession sess, int type, String schema, String name,
                       String depNames[], String grntNames[]) 
   //-----------------------------------------------------------------------------
   {
      super(sess, type, schema, name);
      MessageBundle mBundle = new MessageBundle("Vtz");
      AttName = mBundle.getMessage("4030", false);
      GrantName  = mBundle.getMessage("4031", false);
      DependName = mBundle.getMessage("4032", false);

      // Overwrites the lists for all nodes, not just this one.
      dNames = depNames;
      gNames = grntNames;
      // The dependency check runs first. Each call computes its result once and sets its cache
      // flag.
      dProblem = nameInProblemNames(!grants);
      gProblem = nameInProblemNames(grants);
      problem = dProblem || gProblem;
   }

   //-----------------------------------------------------------------------------
   public VtzgTreeNode() 
   //-----------------------------------------------------------------------------
   {
   }

   //-----------------------------------------------------------------------------
   public VtzgTreeNode(VTATreeNode n)
   //-----------------------------------------------------------------------------
   {
      // Rebuilds a node from the given node's session, type, schema and name, then checks it
      // against the current static lists.
      super((VdbIDLSession)n.getSessionBase(), n.getType(), n.getSchema(), n.getName());
      dProblem = nameInProblemNames(!grants);
      gProblem = nameInProblemNames(grants);
      problem = dProblem || gProblem;
   }

   //-----------------------------------------------------------------------------
   protected VTATreeNodeBase buildChildNode(int i, VTAPayloadBase cParent, Object data)
   //-----------------------------------------------------------------------------
   {
      // Build cNode (child)
      VtzgTreeNode cNode = new VtzgTreeNode((VTATreeNode)super.buildChildNode(i, cParent, data));
      
      // Get the payload.
      VTAPayloadBase payload = cParent.getChildPayload(i);
      
      // If its an attribute being created, set non-expandable
      if (cNode.getName().equals(AttName) ||
          cNode.getName().equals(GrantName)  ||
          cNode.getName().equals(DependName))
           cNode.setExpandable(false);
      // set payload
      cNode.setPayload(payload);
      
      // Return the new tree node.
      return cNode;
   }

   //-----------------------------------------------------------------------------
   private boolean nameInProblemNames(boolean grant)
   //-----------------------------------------------------------------------------
   {
      // A name matches when it equals any entry of the chosen list, except on a node of type 19,
      // which never matches. A null list means no problem. Example: gNames {"EMP"} and a node
      // named EMP of type 2 give true.
      if (grant)
      {
         if (gHasBeenSet)
            return gProblem;
         gHasBeenSet = true;
         if (gNames == null) return false;
         for (int i = 0; gNames.length > i; ++i)
         {
            if (gNames[i].equals(m_name) &&
                19 != m_type                 ) return true;
         }
         return false;
      }
      if (dHasBeenSet)
         return dProblem;
      dHasBeenSet = true;
      if (dNames == null) return false;
      for (int i = 0; dNames.length > i; ++i)
      {
         if (dNames[i].equals(m_name) &&
             19 != m_type                 ) return true;
      }
      return false;
   }
   
   //-----------------------------------------------------------------------------
   boolean openTo(String oChild)
   //-----------------------------------------------------------------------------
   {
      // Depth-first search for a descendant named oChild. This node is expanded first, the first
      // match is selected, and the search stops there with the path to it left expanded.
      VtzgTreeNode p = (VtzgTreeNode)getParent();
      boolean oldExpanded = isExpanded();
      if(isExpandable())
      {
         setExpanded(true);
      }
         
      boolean found = false;
      HTreeItem[] cList = getChildren(); // All the child nodes
      for(int i = 0;i < cList.length;i++)
      {
        // The type test uses this node's own type, so under a node of type 19 no direct child
        // matches, though deeper nodes are still searched.
        if (oChild.equals(((VtzgTreeNode)cList[i]).getName()) &&
            19 != m_type                 )
          {
            cList[i].setSelected(true);
            return true;
         }
         else
         {
            if (((VtzgTreeNode)cList[i]).openTo(oChild)) return true;
         }
      }
      // When nothing is found, a node that was collapsed before is collapsed again.
      if(!oldExpanded && !found)
      {
         setExpanded(false);
      }
      return found;
    }
 
   //-----------------------------------------------------------------------------
   public boolean fixDown()
   //-----------------------------------------------------------------------------
   {
      // old starts true, so a node under a flagged parent is never collapsed here.
      boolean old = true;
      VtzgTreeNode p = (VtzgTreeNode)getParent();
      // Under a flagged parent, only the matching folder is marked and its subtree is not visited:
      // the grant folder under a grant problem, the dependency folder under a dependency problem.
      if (p != null && (p.gProblem || p.dProblem))
      {
         if (p.gProblem && m_name.equals(GrantName))
            problem = true;
         else
         if (p.dProblem && m_name.equals(DependName))
            problem = true;
      }
      else
      {
         old = isExpanded();
         if(isExpandable())
         {
            setExpanded(true);
         }
         // Every child is visited with no early exit, so marks reach all subtrees, and any marked
         // child marks this node. Example: object T in the grant list flags its grant folder, T
         // stays marked, and each ancestor up to the root is marked and left expanded.
         HTreeItem[] cList = getChildren(); // All the child nodes
         for(int i = 0;i < cList.length;i++)
         {
            if (((VtzgTreeNode)cList[i]).problem) problem = true;
            if (((VtzgTreeNode)cList[i]).fixDown()) problem = true;
         }
      }
      // A node that was collapsed before stays expanded only if a problem was found below it.
      if(!old && !problem)
      {
         setExpanded(false);
      }
      return problem;
    }
 
 
   //-----------------------------------------------------------------------------  
   public void paintInterior(Graphics graphics)
   //-----------------------------------------------------------------------------
   {
      // Marked nodes are drawn with the colour set to red, and the prior colour is restored
      // afterwards so that later painting is unaffected.
      Color priorColor = null;
      if (problem)
      {
         priorColor = graphics.getColor();
         graphics.setColor (Color.red);
         super.paint(graphics);
         graphics.setColor(priorColor);
      }
      else
         super.paint(graphics);
   }
}
