// Stand-in for the console SDK's registry entry of a console task.
package oracle.sysman.emSDK.common.registry;

/**
 * A task an integration registers with the console.
 */
public class TaskDefinition
{
}
