/*
 * Registers SAP nodes with the console's node registration when this integration component is
 * initialized. It builds a static container node and a service node for the oracle_sysman_sap
 * type. Bits in the capability flags passed to initialize decide which steps run: bit 1 adds both
 * node infos, bit 2 links them into the node graph, and bit 4 installs the SAP menu factory and
 * command handling.
 */
package oracle.sysman.vis;

import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.IntegrationComponent;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.client.integration.ResourceProvider;
import oracle.sysman.emSDK.client.integration.ServiceNodeInfo;
import oracle.sysman.emSDK.client.integration.StaticNodeInfo;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This class is the integration component for SAP targets and 
 * registers the SAP nodes in the nodes graph.
 * 
 *
 */
public class VisIntegrationComponent 
    extends IntegrationComponent implements ResourceProvider 
{
    private MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vis");

    /**
     *
     * @param cr        ClientRuntime this integration component runs in.
     * @param i         Capabilities among others apply-menu, view-expansion.
     */
    public void initialize(ClientRuntime cr, int i)
    {
        super.initialize(cr, i);

        Registration registration = (Registration) m_cr.getResource("EMSDK_NTG_REG_RSC");
        StaticNodeInfo sni = new StaticNodeInfo();
        // The container's id is the same localized message "47" that VisFolderDisplayInfo returns
        // as the container label.
        sni.id = m_msgBundle.getMessage("47", false);
        sni.type = Registration.getContainerType("oracle_sysman_sap_container");
        sni.displayPolicy = 4;
        sni.displayDriverClassName = "oracle.sysman.vis.VisFolderDisplayInfo";
        sni.proxyClassName = "oracle.sysman.vis.VisHtmlProxy";
        sni.datasourceClassName = "oracle.sysman.emSDK.client.consoleIntegration.TargetsDataSource";
        
        ServiceNodeInfo info = new ServiceNodeInfo();
        info.type = "oracle_sysman_sap";
        info.displayDriverClassName = "oracle.sysman.vis.VisFolderDisplayInfo";
        info.proxyClassName = "oracle.sysman.vis.VisTreeProxy";
        info.credClassName = "oracle.sysman.emSDK.common.credentials.SapCredentials";
		info.credDisplayClassName = "oracle.sysman.vtcConsole.vtcCredentials.SapCredentialsDisplay";
        info.displayPolicy = 4;
        // Each capability bit is tested on its own, so for example i = 3 registers and links the
        // nodes but adds no menu factory or command handler.
        if((i & 1) != 0)
        {
            registration.addNodeInfo(sni);
            registration.addNodeInfo(info);
        }
        if((i & 2) != 0)
        {
            // These links place the SAP container under agent node and network nodes, and SAP
            // service nodes under the container.
            registration.addNodeToNode("oracle_sysman_node", sni.type);
            registration.addNodeToNode(sni.type, info.type);
            registration.addNodeToNode("oracle_sysman_network",sni.type);
        }
        if((i & 4) != 0)
        {
            // Add new context menu factory
            VisMenuFactory factory = new VisMenuFactory();
            ((MenuFactoryAdapter)m_cr.getResource("EMSDK_MNU_FCT_ADP_RSC")).addMenuFactory(factory);

            // No reference to the handler or the adapter is kept here; the code only constructs
            // the handler and fetches the system command adapter for m_cr.
            new VisCommandHandler();
            SystemCommandAdapter.getInstance(m_cr);
        }
    }


    public void cleanUp()
    {
    }


    /**
     * @param name        resource name
     * @return            always null; no resources are provided
     */

    public Object getResource(String name)
    {
        return null;
    }
}
