/*
 * Callbacks from a shuttle pane for selection changes, for each node to move, and for the end of a
 * move run.
 */
package oracle.sysman.vdkt.rew;

import java.awt.event.ActionEvent;

import oracle.ewt.dTree.DTreeSimpleParent;

public interface VdktReorgShuttlePaneListener
{
	public void shuttlePaneSelectionChanged(ActionEvent ev);
	public void shuttlePaneMoveNode(ActionEvent ev, DTreeSimpleParent node, int nType, String strSchema, String strObject, int nSubType);
	public void shuttlePaneMoveSelectedNodesComplete(ActionEvent ev);
}
