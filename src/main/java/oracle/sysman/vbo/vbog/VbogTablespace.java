/*
 * Declares what a tablespace object offers its clients. The first group gives its definition, and
 * the rest give the tablespace map and the analysis of its segments. In VbogTablespaceImpl the map
 * operations need the map or segments read, which takes setTEMFlag(true) before initialisation.
 * doTEMAnalysis then runs in the background, reporting through getWIPMessages, and its results are
 * read through getAnalysisFlags, getInReorgFlags and getAnalysisReport.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboDBObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;

/**
 * VbogTablespace is an IDL object interface: a tablespace, with its map (the extents and free
 * space of its files) and the analysis of its segments.
 *
 * @see VbogTablespaceHelper
 */
public interface VbogTablespace extends VboDBObject
{
  boolean isLocal() throws VboInsufficientInitException;
  boolean isReadOnly() throws VboInsufficientInitException;
  boolean isOnline() throws VboInsufficientInitException;
  boolean isTemp() throws VboInsufficientInitException;
  boolean isLogging() throws VboInsufficientInitException;
  boolean isAutoSegmentSpaceMgmt() throws VboInsufficientInitException;
  /**
   * One of the ALLOC_ constants of VbogTablespaceImpl: dictionary, automatic or uniform.
   */
  int getAllocation() throws VboInsufficientInitException;
  int getBlockSize() throws VboInsufficientInitException;
  VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException;

  /**
   * Must be set before initialisation for the map and segment parts to be read at all.
   */
  void setTEMFlag(boolean tem);
  /**
   * Three parallel rows: blocks, extent number and segment id per chunk, in file and block order.
   */
  int[][] getChunkList() throws VboInsufficientInitException;
  VbogTEMDatafileItem[] getDfList() throws VboInsufficientInitException;
  VbogTEMSegmentItem[] getSegList() throws VboInsufficientInitException;
  void setRefresh(boolean refresh);
  VbogTEMWIPSteps getWIPSteps() throws VboInsufficientInitException;
  /**
   * Returns once the analysis has started; progress and the end state come through getWIPMessages.
   */
  void doTEMAnalysis() throws VboInsufficientInitException;
  void cancelAnalysis();
  VbogTEMWIPMessage[] getWIPMessages();
  int[] getAnalysisFlags() throws VboInsufficientInitException;
  boolean[] getInReorgFlags() throws VboInsufficientInitException;
  /**
   * The segment id is the segment's position in getSegList.
   */
  void setInReorg(int segmentId, boolean inReorg) throws VboInsufficientInitException;
  void updateInReorgFlags() throws VboInsufficientInitException;
  String getAnalysisReport() throws VboInsufficientInitException;
  void updateAnalysisReport() throws VboInsufficientInitException;
  VbogTEMPerformTests getCurrentTests() throws VboInsufficientInitException;
  void setCurrentTests(VbogTEMPerformTests tests) throws VboInsufficientInitException;
  VbogTEMTestPrefs getCurrentPrefs() throws VboInsufficientInitException;
  void setCurrentPrefs(VbogTEMTestPrefs prefs) throws VboInsufficientInitException;
  VbogTEMPerformTests getDefaultTests() throws VboInsufficientInitException;
  VbogTEMTestPrefs getDefaultPrefs() throws VboInsufficientInitException;
}
