/*
 * Carries a set of storage settings as 32 public fields, which VbozPMOAttributesHelper marshals in
 * declaration order. Most settings come as a short ...Mode field next to its value. The two extent
 * groups each carry value, unit and scale ints, and maxExtentUnlimited is a boolean. The class
 * does no checking, and the no-argument constructor leaves numbers at 0, flags false and strings
 * null.
 */
package oracle.sysman.vbo.vboz.VbozPlanPackage;

//                          PUBLIC CLASS
//                          =========== 
public final class VbozPMOAttributes implements org.omg.CORBA.portable.IDLEntity {

  //                        PUBLIC DATA MEMBERS
  //                        ===================
  public short tablespaceMode;
  /**
   * One of only two String fields, the other being bufferPool; both go on the wire as IDL
   * wstrings.
   */
  public String tablespace;
  /**
   * The iniExtent and nextExtent groups each pair a mode with three ints, so changing one group's
   * layout means changing read, write and type() in the helper together.
   */
  public short iniExtentMode;
  public int iniExtentValue;
  public int iniExtentUnit;
  public int iniExtentScale;
  public short nextExtentMode;
  public int nextExtentValue;
  public int nextExtentUnit;
  public int nextExtentScale;
  public short pctIncreaseMode;
  public int pctIncrease;
  public short minExtentMode;
  public int minExtent;
  /**
   * The unlimited flag has its own mode, separate from the maxExtentMode and maxExtent fields that
   * follow it.
   */
  public short maxExtentUnlimitedMode;
  public boolean maxExtentUnlimited;
  public short maxExtentMode;
  public int maxExtent;
  public short pctFreeMode;
  public int pctFree;
  public short pctUsedMode;
  public int pctUsed;
  public short iniTransMode;
  public int iniTrans;
  public short maxTransMode;
  public int maxTrans;
  public short freeListsMode;
  public int freeLists;
  public short freeListGroupsMode;
  public int freeListGroups;
  public short bufferPoolMode;
  public String bufferPool;

  //                        CONSTRUCTORS
  //                        ============ 
  public VbozPMOAttributes () {}
  /**
   * Takes all 32 values in field order and stores them unchanged. String arguments are kept by
   * reference, and null is accepted.
   */
  public VbozPMOAttributes (
    short _tablespaceMode,
    String _tablespace,
    short _iniExtentMode,
    int _iniExtentValue,
    int _iniExtentUnit,
    int _iniExtentScale,
    short _nextExtentMode,
    int _nextExtentValue,
    int _nextExtentUnit,
    int _nextExtentScale,
    short _pctIncreaseMode,
    int _pctIncrease,
    short _minExtentMode,
    int _minExtent,
    short _maxExtentUnlimitedMode,
    boolean _maxExtentUnlimited,
    short _maxExtentMode,
    int _maxExtent,
    short _pctFreeMode,
    int _pctFree,
    short _pctUsedMode,
    int _pctUsed,
    short _iniTransMode,
    int _iniTrans,
    short _maxTransMode,
    int _maxTrans,
    short _freeListsMode,
    int _freeLists,
    short _freeListGroupsMode,
    int _freeListGroups,
    short _bufferPoolMode,
    String _bufferPool) {
    tablespaceMode = _tablespaceMode;
    tablespace = _tablespace;
    iniExtentMode = _iniExtentMode;
    iniExtentValue = _iniExtentValue;
    iniExtentUnit = _iniExtentUnit;
    iniExtentScale = _iniExtentScale;
    nextExtentMode = _nextExtentMode;
    nextExtentValue = _nextExtentValue;
    nextExtentUnit = _nextExtentUnit;
    nextExtentScale = _nextExtentScale;
    pctIncreaseMode = _pctIncreaseMode;
    pctIncrease = _pctIncrease;
    minExtentMode = _minExtentMode;
    minExtent = _minExtent;
    maxExtentUnlimitedMode = _maxExtentUnlimitedMode;
    maxExtentUnlimited = _maxExtentUnlimited;
    maxExtentMode = _maxExtentMode;
    maxExtent = _maxExtent;
    pctFreeMode = _pctFreeMode;
    pctFree = _pctFree;
    pctUsedMode = _pctUsedMode;
    pctUsed = _pctUsed;
    iniTransMode = _iniTransMode;
    iniTrans = _iniTrans;
    maxTransMode = _maxTransMode;
    maxTrans = _maxTrans;
    freeListsMode = _freeListsMode;
    freeLists = _freeLists;
    freeListGroupsMode = _freeListGroupsMode;
    freeListGroups = _freeListGroups;
    bufferPoolMode = _bufferPoolMode;
    bufferPool = _bufferPool;
  }
} // class VbozPMOAttributes
