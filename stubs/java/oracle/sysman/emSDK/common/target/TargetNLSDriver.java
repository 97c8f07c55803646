// Stand-in for the console SDK's interface of a target type's translated names.
package oracle.sysman.emSDK.common.target;

/**
 * Gives the console the translated names of a target type; registered by class name.
 */
public interface TargetNLSDriver
{
}
