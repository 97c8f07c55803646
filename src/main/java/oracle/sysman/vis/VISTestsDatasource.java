/*
 * Registers five metric test definitions and the two folders that group them, returning both to
 * the console integration through fixed arrays built on each call. Each test names one of the two
 * folder keys that getRegisteredFolders returns, so the keys in both methods must stay identical.
 * No tasks are registered.
 */
package oracle.sysman.vis;

import oracle.sysman.emSDK.client.consoleIntegration.TestsDataSource;
import oracle.sysman.emSDK.common.registry.Folder;
import oracle.sysman.emSDK.common.registry.TaskDefinition;
import oracle.sysman.emSDK.common.registry.TestDefinition;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VISTestsDatasource
  implements TestsDataSource
{

  public TestDefinition[] getRegisteredTests()
  {
    // The array length is fixed at five and must grow with any added entry, or the assignment past
    // the end throws ArrayIndexOutOfBoundsException.
    TestDefinition definitions[] = new TestDefinition[5];
    // All five definitions share the same type path, descriptor class and test class. They differ
    // only in their identifier strings, their folder and some values in the third string array.
    definitions[0] = new TestDefinition("oracle/generic/metric/dgmetric", "oracle.sysman.vtcConsole.vtcEvent.vtceTests.VtcetMetricTestDescriptor", "oracle.sysman.emSDK.common.tasks.EMMetricTest", new String[] {
      "oracle_sysman_sap"
    }, new String[] {
      "VISCartridge", "081401", "081402", "081403", "081404", "081405", "10000000", "081406", "081407", 
      "SAP_C8E14"
    }, new String[] {
      "VIS_C08R14", "0", "2", "oracle_sysman_sap", "VIS", "08", "14", "", "3", 
      "3", "1", "95", "1", "85", "300", "0.0", 
      "100.0", "0.0", "100.0", "2", "VISCartridge", "1", "10000108", 
      "null", "10000001", "null", "10000002", "null", "1", "10000003", "null", 
      "0", "null", "null"
    }, "folder_oracle_VIS_memory", null, "VIS_C08R14");
    definitions[1] = new TestDefinition("oracle/generic/metric/dgmetric", "oracle.sysman.vtcConsole.vtcEvent.vtceTests.VtcetMetricTestDescriptor", "oracle.sysman.emSDK.common.tasks.EMMetricTest", new String[] {
      "oracle_sysman_sap"
    }, new String[] {
      "VISCartridge", "080901", "080902", "080903", "080904", "080905", "10000000", "080906", "080907", 
      "SAP_C8E9"
    }, new String[] {
      "VIS_C08R09", "0", "2", "oracle_sysman_sap", "VIS", "08", "09", "", "3", 
      "3", "1", "95", "1", "85", "300", "0.0", 
      "100.0", "0.0", "100.0", "2", "VISCartridge", "1", "10000108", 
      "null", "10000001", "null", "10000002", "null", "1", "10000003", "null", 
      "0", "null", "null"
    }, "folder_oracle_VIS_memory", null, "VIS_C08R09");
    definitions[2] = new TestDefinition("oracle/generic/metric/dgmetric", "oracle.sysman.vtcConsole.vtcEvent.vtceTests.VtcetMetricTestDescriptor", "oracle.sysman.emSDK.common.tasks.EMMetricTest", new String[] {
      "oracle_sysman_sap"
    }, new String[] {
      "VISCartridge", "080401", "080402", "080403", "080404", "080405", "10000000", "080406", "080407", 
      "SAP_C8E4"
    }, new String[] {
      "VIS_C08R04", "0", "2", "oracle_sysman_sap", "VIS", "08", "04", "", "3", 
      "3", "1", "95", "1", "85", "300", "0.0", 
      "100.0", "0.0", "100.0", "2", "VISCartridge", "1", "10000108", 
      "null", "10000001", "null", "10000002", "null", "1", "10000003", "null", 
      "0", "null", "null"
    }, "folder_oracle_VIS_memory", null, "VIS_C08R04");
    // This entry and the next are placed in the performance folder, while the first three go to
    // the memory folder.
    definitions[3] = new TestDefinition("oracle/generic/metric/dgmetric", "oracle.sysman.vtcConsole.vtcEvent.vtceTests.VtcetMetricTestDescriptor", "oracle.sysman.emSDK.common.tasks.EMMetricTest", new String[] {
      "oracle_sysman_sap"
    }, new String[] {
      "VISCartridge", "100201", "100202", "100203", "100204", "100205", "10000000", "100206", "100207", 
      "SAP_C10E2"
    }, new String[] {
      "VIS_C10R02", "0", "2", "oracle_sysman_sap", "VIS", "10", "02", "", "5", 
      "3", "1", "90", "1", "95", "300", "0.0", 
      "100.0", "0.0", "100.0", "2", "VISCartridge", "1", "10000110", 
      "null", "10000001", "null", "10000002", "null", "1", "10000003", "null", 
      "0", "null", "null"
    }, "folder_oracle_VIS_performance", null, "VIS_C10R02");
    // In this entry's third array, two positions hold "null" where the other entries hold "100.0",
    // along with different threshold-like values.
    definitions[4] = new TestDefinition("oracle/generic/metric/dgmetric", "oracle.sysman.vtcConsole.vtcEvent.vtceTests.VtcetMetricTestDescriptor", "oracle.sysman.emSDK.common.tasks.EMMetricTest", new String[] {
      "oracle_sysman_sap"
    }, new String[] {
      "VISCartridge", "110101", "110102", "110103", "110104", "110105", "10000000", "110106", "110107", 
      "SAP_C11E1"
    }, new String[] {
      "VIS_C11R01", "0", "2", "oracle_sysman_sap", "VIS", "11", "01", "", "3", 
      "3", "1", "6.0", "1", "2.0", "300", "0.0", 
      "null", "0.0", "null", "2", "VISCartridge", "1", "10000111", 
      "null", "10000001", "null", "10000002", "null", "1", "10000003", "null", 
      "0", "null", "null"
    }, "folder_oracle_VIS_performance", null, "VIS_C11R01");
    // Writes a trace line only after the whole array is filled, so reaching it means all five
    // constructors returned.
    VxxtTRACE.out("SAP: VISTestsDatasource: getRegisteredTests");
    return definitions;
  }

  public TaskDefinition[] getRegisteredTasks()
  {
    // Returns an empty array rather than null, so callers can iterate without a null check.
    return new TaskDefinition[0];
  }

  public Folder[] getRegisteredFolders()
  {
    // Both folders use the same display class, named here by string. It resolves each folder key
    // to a label through its message bundle.
    Folder folders[] = new Folder[2];
    folders[0] = new Folder("oracle.sysman.vis.VisConsoleIntegrationFolderDisplayInfo", "folder_oracle_VIS_performance");
    folders[1] = new Folder("oracle.sysman.vis.VisConsoleIntegrationFolderDisplayInfo", "folder_oracle_VIS_memory");
    return folders;
  }

  public VISTestsDatasource()
  {
  }
}
