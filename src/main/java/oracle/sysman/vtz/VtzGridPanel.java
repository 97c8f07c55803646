package oracle.sysman.vtz;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.EwtContainer;

// Extends EwtContainer; this container simply extends the default layout
// with the add() method, which allows a much more compact construction of
// the various constraints items.

public	class VtzGridPanel
	extends EwtContainer
{
	/**
	 * Static, so every panel shares one GridBagLayout and its table of constraints.
	 */
	static final GridBagLayout m_layout = new GridBagLayout();

	// Constructor
	public VtzGridPanel
	( )	{ // set the layout
		// The shared layout is set once here; all add overloads route through the full one below.
		super.setLayout(m_layout);
	}

	/**
	* <p> This
	* adds a component to the container along with the necessary
	* constraints to the container. This should really be subclassed
	* within a panel which is going to share particular ways of laying
	* out the component, however it is simpler for the moment to
	* simply put it in here.
	*/
	public void add
	( Component	component,
	  int		grid_x,
	  int		grid_y,
	  int		grid_width,
	  int		grid_height,
	  int		fill,
	  int		anchor,
	  double	weight_x,
	  double	weight_y,
	  int		inset_top,
	  int		inset_left,
	  int		inset_bottom,
	  int		inset_right
	)	{ GridBagConstraints	gbc = new GridBagConstraints();

		gbc.gridx = grid_x;
		gbc.gridy = grid_y;
		gbc.gridwidth = grid_width;
		gbc.gridheight = grid_height;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.weightx = weight_x;
		gbc.weighty = weight_y;

		// Insets are set only when the four values sum above zero. Otherwise the default zero
		// insets stay, so a mix like 5, -5, 0, 0 is dropped too.
		if ((inset_top + inset_bottom + inset_left + inset_right) > 0) {
		gbc.insets = new Insets(inset_top,inset_left,inset_bottom,
					inset_right); }

		gbc.ipadx = gbc.ipady = 0;
		gbc.ipadx = gbc.ipady = 0;
		// The layout stores a copy, so a fresh gbc per call never leaks settings into the next
		// component.
		m_layout.setConstraints(component,gbc);

		super.add(component);
	}

	/**
	* <p> This
	* adds a component to the container along with a series of
	* default constraints. Basically it makes no special attempt
	* to centre the control or expand it, and assumes an anchor
	* of "northwest"
	*/
	public void add
	( Component	component,
	  int		grid_x,
	  int		grid_y,
	  int		grid_width,
	  int		grid_height
	)	{ add(component,
	  	     grid_x,grid_y,
	  	     grid_width,grid_height,
		     GridBagConstraints.NONE,
		     GridBagConstraints.NORTHWEST,
		     0,0,0,0,0,0);
	}

	/**
	* <p> This
	* adds a component to the container along with a series of
	* default constraints. Basically it makes no special attempt
	* to centre the control or expand it, and assumes an anchor
	* of "northwest".  The necessary insets are provided.
	*/
	public void add
	( Component	component,
	  int		grid_x,
	  int		grid_y,
	  int		grid_width,
	  int		grid_height,
	  int		inset_top,
	  int		inset_left,
	  int		inset_bottom,
	  int		inset_right
	)	{ add(component,
	  	     grid_x,grid_y,
	  	     grid_width,grid_height,
		     GridBagConstraints.NONE,
		     GridBagConstraints.NORTHWEST,
		     0,0,
		     inset_top,inset_left,inset_bottom,inset_right);
	}

}
