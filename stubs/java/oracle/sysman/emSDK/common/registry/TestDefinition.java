// Stand-in for the console SDK's registry entry of an event test.
package oracle.sysman.emSDK.common.registry;

/**
 * An event test an integration registers with the console: its type, descriptor and task classes,
 * target types, identifiers, parameters and help.
 */
public class TestDefinition
{
  public String type;
  public String descriptorClassName;
  public String taskClassName;
  public String[] targetTypes;
  public String[] ids;
  public String[] parameters;
  public String helpTopic;
  public Object data;
  public String helpBook;

  public TestDefinition(String type, String descriptorClassName, String taskClassName,
                        String[] targetTypes, String[] ids, String[] parameters, String helpTopic,
                        Object data, String helpBook)
  {
    this.type = type;
    this.descriptorClassName = descriptorClassName;
    this.taskClassName = taskClassName;
    this.targetTypes = targetTypes;
    this.ids = ids;
    this.parameters = parameters;
    this.helpTopic = helpTopic;
    this.data = data;
    this.helpBook = helpBook;
  }
}
