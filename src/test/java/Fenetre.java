import java.awt.Button;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Outils des tests : le panneau dans la fenetre de main, non affichee
 */
class Fenetre {
	// FENETRE AFFICHABLE ; LE FIL EST DEJA ARRETE (trace = null)
	static void ouvre(Panel p) throws Exception {
		// ADDNOTIFY CREATES THE NATIVE PEER SO THE PANEL GETS A SIZE AND CAN PAINT WITHOUT THE
		// WINDOW EVER BEING SHOWN.
		JFrame frame = new JFrame("Cardio\u00efde");
		frame.add(p);
		frame.setSize(500, 500);
		frame.addNotify();
		frame.validate();
		// DERNIER REPAINT DU FIL (DT = 100 ms)
		Thread.sleep(300);
		// EMPTY TASK: RETURNS ONLY AFTER EVENTS ALREADY QUEUED HAVE RUN.
		EventQueue.invokeAndWait(() -> {});
	}

	static void peint(Panel p) {
		// THE 1x1 TARGET IS DISCARDED; TESTS READ THE PANEL'S OWN IMG INSTEAD.
		p.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	static void clique(Button b) {
		// DISPATCHED ON THIS THREAD, SO DT IS READABLE AND EXCEPTIONS REACH THE CALLER.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	// POINTS BLEUS DU CARRE 5x5 CENTRE EN (x, y)
	static int bleus(Image img, int x, int y) {
		// RESULT 0..25. IMG MUST BE A BUFFEREDIMAGE, AND (X, Y) AT LEAST 2 PIXELS FROM EVERY EDGE.
		int n = 0;
		for (int i = -2; i <= 2; i++)
			for (int j = -2; j <= 2; j++)
				if (((BufferedImage) img).getRGB(x + i, y + j) == Color.BLUE.getRGB())
					n++;
		return n;
	}
}
