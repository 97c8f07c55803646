package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import oracle.ewt.EwtContainer;

/**
 * The button row of a property sheet: an option panel on the left for extra components
 * (progress bars, labels, extra buttons) and the buttons on the right.
 */
public class VtoButtonPanel extends EwtContainer
{
    private EwtContainer m_optionPanel;
    private EwtContainer m_buttons;

    public VtoButtonPanel()
    {
        super(new BorderLayout());
        m_optionPanel = new EwtContainer(new FlowLayout(FlowLayout.LEFT));
        m_buttons = new EwtContainer(new FlowLayout(FlowLayout.RIGHT));
        super.add(m_optionPanel, BorderLayout.WEST);
        super.add(m_buttons, BorderLayout.EAST);
    }

    /**
     * Adds a component to the option panel.
     */
    public void addOption(Component c)
    {
        if (m_optionPanel.getParent() != this)
            super.add(m_optionPanel, BorderLayout.WEST);
        m_optionPanel.add(c);
    }

    /**
     * Adds a component to the button row.
     */
    public Component add(Component c)
    {
        return m_buttons.add(c);
    }

    public void remove(Component c)
    {
        m_buttons.remove(c);
        m_optionPanel.remove(c);
    }

    /**
     * Removes all buttons.
     */
    public void removeButtons()
    {
        m_buttons.removeAll();
    }

    /**
     * Removes the option panel and what it holds.
     */
    public void removeOptionPanel()
    {
        m_optionPanel.removeAll();
        super.remove(m_optionPanel);
    }
}
