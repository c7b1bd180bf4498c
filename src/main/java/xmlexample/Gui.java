package xmlexample;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Frame that shows text in a read-only area, with a look-and-feel selector and an exit button in a
 * bottom strip. The constructor builds the frame and makes it visible.
 */
public class Gui extends JFrame implements ActionListener, ItemListener, Serializable{
	private JButton exitButton;
	private JTextField text;
	private JPanel centralPanel;
	private JPanel southPanel;
	private JTextArea ta;
	private JComboBox comboLayout;
	
	/**
	 * Static, so it is shared by every Gui instance; only resetGui clears it.
	 */
	private final static StringBuffer sb = new StringBuffer();
	private static UIManager.LookAndFeelInfo[] lookInfo;

	private static final String COPYRIGHT = "GUI by Luca Bianchi";

	public Gui() {
		this("");
	}

	public Gui(String titolo)
	{
		this(titolo, null);
	}
	public Gui(final String title, final URL iconURL)
	{
		final String titolo = title != null && title.length() > 0 ? title + " - " + COPYRIGHT : COPYRIGHT;
		setTitle(titolo);
		if (iconURL != null)
			setIconImage(new ImageIcon(iconURL).getImage());


		// Must run before setListeners, which attaches listeners to exitButton and comboLayout
		// created here.
		buildGui();


		setListeners();

		//dimensioniamo la GUI in base allo schermo
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		// Full width and five sixths of the height, e.g. 1920x1080 gives 1920x900.
		setSize(screensize.width, screensize.height * 5 / 6);
		// Must follow setSize, because center reads the current frame size.
		Utilita.center(this, screensize);

		show();
	}

	public Gui view(String text)
	{
		ta.setText(text);
		return this;
	}
	
	public Gui append(String text)
	{
		// Rewrites the whole text each time and always adds CRLF first, so the first append onto
		// an empty area leaves a leading blank line.
		ta.setText(ta.getText() + "\r\n" + text);
		return this;
	}
	
	public Gui view(Object obj)
	{
		// A null obj throws NullPointerException here and in append(Object).
		ta.setText(obj.toString());
		return this;
	}
	
	public Gui append(Object obj)
	{
		ta.setText(ta.getText() + "\r\n" + obj.toString());
		return this;
	}
	
	/**
	 * Implementazione del metodo presente nella interfaccia ActionListener
	 * @param e
	 */
	public void actionPerformed(ActionEvent e) {
		//bottone "esci"
		if (e.getSource() == exitButton) {
			System.exit(0);
			return;
		}
	}

	/**
	 * Implementazione del metodo omonimo presente nella interfaccia ItemListener.<br> 
	 * In pratica si occupa di cambiare il PLAF.<br>
	 * @param e
	 */
	public void itemStateChanged(ItemEvent e) {
		//gestiamo innanzitutto l'aspetto GUI
		if (e.getItemSelectable() == comboLayout)
		{
			// lookInfo is static and is refilled by every buildPLAF call, so the index refers to
			// the list from the latest build.
			changeTheLookAndFeel(comboLayout.getSelectedIndex());
		}
	}
	/**
	 * metodo che resetta la GUI.
	 */
	private void resetGui() {
		sb.delete(0, sb.length());
		text.setText("");
		ta.setText("");
	}

	/**
	 * Disattiva i widget della GUI e cambia il cursore in "WAIT"
	 */
	private void disableGui()
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		text.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ta.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		exitButton.setEnabled(false);
	}

	/**
	 * Attiva i widget della GUI e riporta volendo il colore di foreground a nero.<br> Finita l'operazione di riempimento (o svuotamento)
	 * della JTextArea, l'aspetto della GUI viene riportato a quello iniziale.<br>
	 * @param resettaColore
	 */
	private void enableUI(final boolean resettaColore)
	{
		exitButton.setEnabled(true);


		if (resettaColore)
			text.setForeground(Color.BLACK);

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		text.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		ta.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * metodo invocato nel costruttore per costruire la GUI
	 *
	 */
	private void buildGui() {
		//builda i PLAF
		buildPLAF();

		// buildPLAF above must come first: it sets the look before these components are built and
		// creates comboLayout, which is added to southPanel below.
		getContentPane().setLayout(new BorderLayout());
		
		centralPanel = new JPanel(new BorderLayout());
		exitButton = new JButton("Esci");
		exitButton.setToolTipText("Esce dal programma");
		
		text = new JTextField();
		text.setFont(new Font(null, Font.BOLD, 12));
		text.setEditable(false);
		

		ta = new JTextArea();
		ta.setEditable(false);
		centralPanel.add(new JScrollPane(ta), BorderLayout.CENTER);
		
		
		southPanel = new JPanel(new BorderLayout());
		southPanel.add(comboLayout, BorderLayout.WEST);
		southPanel.add(text, BorderLayout.CENTER);
		southPanel.add(exitButton, BorderLayout.EAST);
		

		getContentPane().add(centralPanel, BorderLayout.CENTER);
		getContentPane().add(southPanel, BorderLayout.SOUTH);
	}

	/**
	 * Associa i tre listener ActionListener, ItemListener e WindowAdapter ai controlli della GUI
	 */
	private void setListeners()
	{
		exitButton.addActionListener(this);

		comboLayout.addItemListener(this);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing the window ends the whole JVM, the same as the exit button.
				System.exit(0);
			}
		});
	}

	/**
	 * Imposta il PLAF scelto dall'utente
	 * @param index indice del PLAF
	 */
	private void changeTheLookAndFeel(int index)
	{
		try {
			// On failure the stack trace is printed and the previous look stays.
			UIManager.setLookAndFeel(lookInfo[index].getClassName());
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	/**
	 * Costruisce i PLAF supportati dal sistema*/
	private void buildPLAF() {
		// Stays -1 when the system look is not among the installed ones; the combo then keeps its
		// default selection.
		int index = -1;
		//cominciamo con i layout... otteniamo le info sui PLAF supportati dal sistema
		lookInfo = UIManager.getInstalledLookAndFeels();
		String[] lookInfoNames = new String[lookInfo.length];

		//carichiamo i nomi nell'array
		for (int i = 0; i < lookInfoNames.length; i++) {
			lookInfoNames[i] = lookInfo[i].getName();
			//se troviamo il look nativo lo memorizziamo
			if (lookInfo[i].getClassName().equals(UIManager.getSystemLookAndFeelClassName()))
				index = i;
		}

		//istanziamo comboBox con il matrice di stringhe appena creato
		comboLayout = new JComboBox(lookInfoNames);
		//settiamo l'indice del look nativo
		if (index != -1)
			comboLayout.setSelectedIndex(index);

		//proviamo ad impostare il PLAF alla partenza dell'applicazione
		try {
			// With no installed looks the selected index is -1 and this throws; the exception is
			// printed and startup continues.
			UIManager.setLookAndFeel(lookInfo[comboLayout.getSelectedIndex()].getClassName());
		} catch (Exception e) {	System.out.println(e + ": " + e.getMessage());}

	}

}
