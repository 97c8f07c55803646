/*
 * Builds scope specifications for a comparison wizard. getScopeSpec returns what gss4 builds, and
 * gss1 returns what gss2 builds. gss2, gss3 and gss4 each make a schema map and a 167-entry
 * boolean array with a fixed set of indices turned on. gss3 and gss4 also make a one-name schema
 * vector, and each of the three passes these to the VbzuScopeSpec constructor. createWizard does
 * nothing.
 */
package oracle.sysman.vtz.vtzc;

import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzcTempWiz extends VtzcDiffWiz
{

  VdbIDLSession m_session1 = null;
  
  BufferedFrame m_frame = null;

  /**
   * Keeps the frame and writes a trace line; m_session1 is left null.
   */
  VtzcTempWiz(BufferedFrame frame)
  {
    VxxtTRACE.out("tempwiz constructor");
    m_frame = frame;
  }
  
  VtzcTempWiz()
  {

  }

  public void createWizard()
  {

  }

  VbzuScopeSpec getScopeSpec()
  {
    return gss4();
  }


 VbzuScopeSpec gss1()
  {
    return gss2();
  }

  // DEMO mapped onto DEMOJB, all schemas
  VbzuScopeSpec gss2()
  {
    VbzuSchemaMap map = new VbzuSchemaMap();
    map.addPair("DEMO","DEMOJB");
    // New Java boolean arrays already start all false, so the loop only makes that explicit before
    // the chosen indices are set.
    boolean[] expansions = new boolean[167];
    for(int i=0; i<expansions.length; i++)
      expansions[i] = false;
    expansions[13] = true;
    expansions[17] = true;
    expansions[1] = true;
    expansions[12] = true;
    expansions[14] = true;
    expansions[15] = true;
    expansions[3] = true;
    expansions[5] = true;
    expansions[6] = true;
    expansions[7] = true;
    expansions[16] = true;
    // Passes a null schema vector in place of the schemas list that gss3 and gss4 give, and false
    // as the fourth argument.
    return new VbzuScopeSpec(null,expansions,null, false, map);
  }

  // DEMO mapped onto DEMOJB, restricted to the DEMO schema
  VbzuScopeSpec gss3()
  {
    Vector schemas = new Vector();
    schemas.addElement("DEMO");
    VbzuSchemaMap map = new VbzuSchemaMap();
    map.addPair("DEMO","DEMOJB");

    boolean[] expansions = new boolean[167];
    for(int i=0; i<expansions.length; i++)
      expansions[i] = false;

    expansions[0] = true;
    expansions[4] = true;
    expansions[13] = true;
    expansions[17] = true;
    expansions[1] = true;
    expansions[12] = true;
    expansions[11] = true;
    expansions[14] = true;
    expansions[15] = true;
    expansions[3] = true;
    expansions[5] = true;
    expansions[6] = true;
    expansions[7] = true;
    // Compared with gss2, index 16 is left off and indices 0, 4 and 11 are turned on.
    return new VbzuScopeSpec(null,expansions,schemas, false, map);
  }

  // the SYSTEM schema with an empty schema map
  VbzuScopeSpec gss4()
  {
    Vector schemas = new Vector();
    schemas.addElement("SYSTEM");
    VbzuSchemaMap map = new VbzuSchemaMap();

    boolean[] expansions = new boolean[167];
    for(int i=0; i<expansions.length; i++)
      expansions[i] = false;

    expansions[0] = true;
    expansions[4] = true;
    expansions[13] = true;
    expansions[17] = true;
    expansions[1] = true;
    expansions[12] = true;
    expansions[11] = true;
    expansions[14] = true;
    expansions[15] = true;
    expansions[3] = true;
    expansions[5] = true;
    expansions[6] = true;
    expansions[7] = true;
    expansions[16] = true;
    // Sets the same indices as gss3 plus 16, and passes true as the fourth argument; the map has
    // no pairs added.
    return new VbzuScopeSpec(null,expansions,schemas, true, map);
  }

}
