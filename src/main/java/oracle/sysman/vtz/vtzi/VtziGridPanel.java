/*
 * Wraps GridBagLayout so a component can be added with all its grid constraints in one call. The
 * two shorter add overloads pass no resizing, a northwest anchor and zero weights to the full add.
 * The full add builds the constraints, registers them with the layout and adds the component. A
 * minimum size given to the constructor replaces the inherited minimum size.
 */
package oracle.sysman.vtz.vtzi;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

/*
    Utility class for simplifying the use of GridBag
*/

public class VtziGridPanel extends EwtContainer
{
    /**
     * Static, so every panel of this class shares one layout object, which keeps its constraints
     * per component.
     */
    static final GridBagLayout m_layout = new GridBagLayout();

    private Dimension m_dimMinimumSize = null;

    public VtziGridPanel(Dimension minimumSize)
    {
        this.m_dimMinimumSize = minimumSize;
        setLayout(m_layout);
    }

    public VtziGridPanel()
    {
        setLayout(m_layout);
    }

    public void add(Component comp,
          int gridx, int gridy,
          int gridwidth, int gridheight,
          int fill, int anchor,
          double weightx, double weighty,
          int top, int left, int bottom, int right)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx      = gridx;
        gbc.gridy      = gridy;
        gbc.gridwidth  = gridwidth;
        gbc.gridheight = gridheight;
        gbc.fill       = fill;
        gbc.anchor     = anchor;
        gbc.weightx    = weightx;
        gbc.weighty    = weighty;
        // Insets are replaced only when the four margins add up to more than zero, so 5,5,5,0 (sum
        // 15) sets them and all zeros keep the default empty insets.
        if (top+left+bottom+right > 0)
            gbc.insets = new Insets(top,left,bottom,right);
        gbc.ipady = 0;
        gbc.ipadx = 0;
        gbc.ipady = 0;
        gbc.ipadx = 0;

        m_layout.setConstraints(comp, gbc);
        add(comp);
    }

    public void add(Component comp,
                    int gridx, int gridy,
                    int gridwidth, int gridheight)
    {
         this.add(comp,
                 gridx,
                 gridy,
                 gridwidth,
                 gridheight,
                 GridBagConstraints.NONE, // No resize is default
                 GridBagConstraints.NORTHWEST,
                 0.0, 0.0,
                 0,0,0,0);
    }

    public void add(Component comp,
                    int gridx, int gridy,
                    int gridwidth, int gridheight,
                    int top, int left, int bottom, int right)
    {
         this.add(comp,
                 gridx,
                 gridy,
                 gridwidth,
                 gridheight,
                 GridBagConstraints.NONE, // No resize is default
                 GridBagConstraints.NORTHWEST,
                 0.0, 0.0,
                 top, left, bottom, right);
    }

    public Dimension getMinimumSize()
    {
        // Uses the constructor's Dimension when one was given, otherwise falls back to the
        // inherited minimum size.
        if (this.m_dimMinimumSize != null)
            return this.m_dimMinimumSize;
        else
            return super.getMinimumSize();
    }
}
