/*
 * Tests cardio1 without its animation thread: each test paints by hand, clicks buttons, fills
 * fields and counts blue pixels of the static image cardio1.img.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class cardio1Test {
	cardio1 p;

	@Before
	public void ouvre() throws Exception {
		p = new cardio1();
		// ARRET DU FIL : SEUL LE TEST PEINT
		cardio1.trace = null;
		Fenetre.ouvre(p);
	}

	@Test
	public void animation() {
		p.dt = 0.5;
		Fenetre.peint(p);
		assertEquals(25, Fenetre.bleus(cardio1.img, p.xy0 + p.r, p.xy0));
		Fenetre.peint(p);
		// The second paint with step 0.5 expects the point at angle −0.5 on x = r(2cos t − cos
		// 2t), y = r(2sin t − sin 2t).
		int x = (int) (p.r * (2 * Math.cos(-0.5) - Math.cos(-1.0)));
		int y = (int) (p.r * (2 * Math.sin(-0.5) - Math.sin(-1.0)));
		assertEquals(25, Fenetre.bleus(cardio1.img, p.xy0 + x, p.xy0 + y));
	}

	@Test
	public void boutons() {
		// Here recule yields −0.1 and avance +0.1.
		Fenetre.clique(p.recule);
		assertEquals(-0.1, p.dt, 0);
		Fenetre.clique(p.avance);
		assertEquals(0.1, p.dt, 0);
		Fenetre.clique(p.stop);
		assertEquals(0, p.dt, 0);
		// LE NOUVEAU PAS SERT DES CE CLIC
		p.TFadt.setText("0.3");
		Fenetre.clique(p.avance);
		assertEquals(0.3, p.dt, 0);
	}

	@Test
	public void trace() {
		p.dt = 0.5;
		Fenetre.peint(p);
		Fenetre.peint(p);
		assertTrue(Fenetre.bleus(cardio1.img, p.xy0 + p.r, p.xy0) > 12);
		// xM1 and yM1 are used as image coordinates, with no xy0 added.
		int x = p.xM1, y = p.yM1;
		Fenetre.clique(p.tr);
		Fenetre.peint(p);
		assertEquals(0, Fenetre.bleus(cardio1.img, x, y));
	}

	@Test
	public void champs() {
		p.TFadt.setText("-0.3");
		p.TFDT.setText("-20");
		Fenetre.clique(p.stop);
		// Negative entries come back as absolute values.
		assertEquals(0.3, p.adt, 0);
		assertEquals(20, p.DT);
		p.TFDT.setText("");
		assertThrows(NumberFormatException.class, () -> Fenetre.clique(p.stop));
	}
}
