package oracle.sysman.vdkt.tem;

/**
 * One segment of the tablespace, as a row of the segment list: its id in
 * the map, whether it is chosen for reorganization, the result of the
 * analysis (-1 not analysed, 0 fine, 1 warning, 2 alert), its type code and
 * name, and its storage. m_schemaObjectName and m_schemaObjectType name the
 * object reorganized for it; they start as the segment's own and change
 * when the segment belongs to another object.
 */
public class vdktTEMSegItem
{
  public vdktTEMSegItem(int id, boolean inReorg, int analysis, int type, String name,
                        int blocks, int extents, int maxExtents, int nextExtent, int pctIncrease)
  {
    m_id = id;
    m_in_reorg = inReorg;
    m_analysis = analysis;
    m_type = type;
    m_name = name;
    m_blocks = blocks;
    m_extents = extents;
    m_maxExtents = maxExtents;
    m_nextExtent = nextExtent;
    m_pctIncrease = pctIncrease;
    m_schemaObjectName = name;
    m_schemaObjectType = type;
  }

  public int     m_id;
  public boolean m_in_reorg;
  public int     m_analysis;
  public int     m_type;
  public String  m_name;
  public int     m_blocks;
  public int     m_extents;
  public int     m_maxExtents;
  public int     m_nextExtent;
  public int     m_pctIncrease;
  public String  m_schemaObjectName;
  public int     m_schemaObjectType;
}
