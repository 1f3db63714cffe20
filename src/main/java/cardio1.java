/*
 * Animates the same cardioid as a circle rolling around a fixed one, and adds a large circle plus
 * three joined segments. The segments run from (xy0-r, xy0) to a point T, from T to the tracing
 * point M, and from M to (xy0+r, xy0). A background thread repaints every DT milliseconds. paint
 * whites out the previous frame's shapes, draws the new ones, then moves the angle t. T and M are
 * kept in absolute panel coordinates, while the rolling circle's position is an offset from the
 * centre.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**

 * Cardio-epicycloide

 */



public class cardio1 extends Panel implements Runnable, ActionListener {
	static final long serialVersionUID = 220915L;
	int xymax, xy0, r, rx2, rx4, xy0m2r, xy0m3r, DT, xT, yT, xy0mr, xy0pr,
			xM, yM, xT1, yT1, xM1, yM1, xC, yC, xC1, yC1;
	double t, dt, adt;
	static Thread trace;
	boolean btrace = true;
	TextField TFadt, TFDT;
	Button recule, avance, stop, tr;
	/**
	 * Static, so every instance of the panel draws into one shared buffer.
	 */
	static Image img;
	static Graphics g;
	int gw, gh;

	// epaisseur du point (entier impair)
	int epPoint =5;

	// constructeur
	public cardio1() {

		setFont(new Font("SansSerif", Font.PLAIN, 10));
		setBackground(Color.WHITE);
		t = 0;
		adt = 0.1;
		dt = 0.1;
		DT = 100;

		add(recule = new Button("<<"));
		recule.addActionListener(this);
		add(avance = new Button(">>"));
		avance.addActionListener(this);
		add(stop = new Button("Stop"));
		stop.addActionListener(this);
		add(tr = new Button("Trace"));
		tr.addActionListener(this);
		add(new Label("dt ="));
		add(TFadt = new TextField("0.1", 10));
		add(TFDT = new TextField("100", 10));
		add(new Label("ms"));

		trace = new Thread(this);
		trace.start();
	}

	public void run() {
		Thread thread = Thread.currentThread();
		// The loop stops once the static trace field refers to a different thread.
		while (thread == trace) {
			repaint();
			// ////////////// RETARDEMENT
			try {
				Thread.sleep(DT);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Skipping the usual clear keeps the traced points; the buffer image covers the panel.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g2) {
		// The buffer is rebuilt on the first paint and after each resize, which erases the traced
		// curve.
		if ((img == null) || (gw != getSize().width)
				|| (gh != getSize().height)) {
			
			gw = getSize().width;
			gh = getSize().height;
			img = createImage(gw, gh);
			g = img.getGraphics();
			
			xymax = getSize().height;
			xy0 = getSize().width;

			xymax = xymax > xy0 ? xy0 : xymax;

			xy0 = xymax / 2;
			r = xymax / 8;
			rx2 = xymax / 4;
			rx4 = xymax / 2;

			xy0mr = xy0 - r;
			xy0pr = xy0 + r;
			xy0m2r = xy0 - rx2;
			// These place the large oval. With a 400-pixel side its top-left is (50, 100) and its
			// side rx4 is 200, so it is centred on (150, 200) with radius 100.
			xy0m3r = xy0 - rx2 - r;

			// At t=0 the formulas below also put T and M at (xy0+r, xy0), the cusp on the fixed
			// circle.
			xT = xy0pr;
			yT = xy0;
			xM = xy0pr;
			yM = xy0;
			xC = yC = xy0 + rx2;

			g.setColor(Color.WHITE);
			
			g.fillRect(0, 0, gw, gh);
		}

		// //////// DESSIN
		// EFFACE
		g.setColor(Color.WHITE);
		g.drawOval(xy0mr + xC1, xy0mr + yC1, rx2, rx2);
		// The three old segments are erased in white before the new ones are drawn.
		g.drawLine(xy0mr, xy0, xT1, yT1);
		g.drawLine(xT1, yT1, xM1, yM1);
		g.drawLine(xM1, yM1, xy0pr, xy0);
		// While btrace is true the old point stays, so the points accumulate into the curve.
		if (!btrace)
			g.fillRect(xM1 - 2, yM1 - 2, epPoint, epPoint);

		// AXES
		g.setColor(Color.RED);
		// The axes are redrawn because the white shapes can cut through them.
		g.drawLine(0, xy0, xymax, xy0);
		g.drawLine(xy0, 0, xy0, xymax);

		// TRACE
		g.setColor(Color.MAGENTA);
		g.drawOval(xy0mr, xy0mr, rx2, rx2);
		g.drawOval(xy0mr + xC, xy0mr + yC, rx2, rx2);
		g.setColor(Color.BLACK);
		// This is the path of T: the point (xy0-r, xy0) moved rx2 in the direction t.
		g.drawOval(xy0m3r, xy0m2r, rx4, rx4);
		g.drawLine(xy0mr, xy0, xT, yT);
		g.drawLine(xT, yT, xM, yM);
		g.drawLine(xM, yM, xy0pr, xy0);

		// POINT
		g.setColor(Color.BLUE);
		// Subtracting 2 centres the 5-pixel square on M.
		g.fillRect(xM - 2, yM - 2, epPoint, epPoint);

		g2.drawImage(img, 0, 0, this);

		// ////// INCREMENTS
		xC1 = xC;
		yC1 = yC;
		xT1 = xT;
		yT1 = yT;
		xM1 = xM;
		yM1 = yM;

		// In this class the << button sets a negative dt, so t grows.
		t -= dt;
		xC = (int) (rx2 * Math.cos(t));
		yC = (int) (rx2 * Math.sin(t));
		// T - (xy0-r, xy0) equals the rolling centre's offset, so the first segment keeps length
		// rx2 and stays parallel to the line between the two centres.
		xT = (int) (rx2 * Math.cos(t) - r) + xy0;
		yT = (int) (rx2 * Math.sin(t)) + xy0;
		xM = (int) (r * (2 * Math.cos(t) - Math.cos(2 * t))) + xy0;
		yM = (int) (r * (2 * Math.sin(t) - Math.sin(2 * t))) + xy0;
	}

	public void actionPerformed(ActionEvent e) {

		// LECTURE DT
		adt = Math.abs(Double.parseDouble(TFadt.getText()));
		// Text that is not a number throws NumberFormatException, and no direction change follows.
		// Math.abs removes any sign typed.
		DT = Math.abs(Integer.parseInt(TFDT.getText()));

		// MARCHE ARRIERE
		if (e.getSource() == recule)
			dt = -adt;
		// MARCHE AVANT
		else if (e.getSource() == avance)
			dt = adt;
		// STOP
		else if (e.getSource() == stop)
			dt = 0.0;
		// TRACE
		else if (e.getSource() == tr)
			btrace = !btrace;

		// SINON FAIT RIEN
	}

	/**
	 * The constructor has already started the animation thread before the window appears.
	 */
	public static void main(String[] args) {
		cardio1 lcardio = new cardio1();

		JFrame frame = new JFrame("Cardio\u00efde");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(lcardio);
		frame.setSize(500, 500);
		frame.setVisible(true);
	}
}
