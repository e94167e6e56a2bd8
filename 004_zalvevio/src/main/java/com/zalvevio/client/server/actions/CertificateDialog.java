/*
 * Shows a modal dialog listing a server certificate's subject, issuer, alternative names,
 * fingerprints and validity dates, either to ask the user whether to trust it or only to display
 * it. The constructors build every label once through initialize and buildField, which share a
 * grid cursor. verifyCertificate and showCertificate then refill those labels through
 * fillCertificateFields, switch the buttons and title, and open the dialog through showDialog.
 * Because the dialog is modal, showDialog blocks until a button handler hides it, and the handler
 * passes the user's choice back through the certificateAccepted field.
 */
package com.zalvevio.client.server.actions;

import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.api.server.facade.model.exception.SSLManagerException;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings ("serial")
public class CertificateDialog extends JDialog {

    private static final String MSG_DIALOG_VERIFY_TITLE  = "Untrusted Certificate";
    private static final String MSG_DIALOG_SHOW_TITLE    = "Certificate Information";
    // %1$s is replaced by the hostname in verifyCertificate, and the result is put behind an
    // <html> prefix so it can wrap inside the description label, which showDialog fixes at three
    // lines high.
    private static final String MSG_DESCRIPTION = "The server (%1$s) presented an unknown certificate with the following attributes:";
    private static final String MSG_SUBJECT = "Subject";
    private static final String MSG_ISSUER = "Issuer";
    private static final String MSG_FINGERPRINTS = "Fingerprints";
    private static final String MSG_VALIDITY_PERIOD = "Validity Period";

    private static final String MSG_COMMON_NAME = "Common Name:";
    private static final String MSG_SUBJECT_ALTERNATIVE_NAMES = "Alternative names:";
    private static final String MSG_ORGANIZATIONAL_UNIT = "Organizational Unit:";
    private static final String MSG_ORGANIZATION = "Organization:";
    private static final String MSG_LOCALITY = "Locality:";
    private static final String MSG_STATE = "State:";
    private static final String MSG_COUNTRY = "Country:";
    private static final String MSG_ACCEPT = "Do you want to trust this certificate?";
    private static final String MSG_SHA1_FINGERPRINT = "SHA-1 Fingerprint:";
    private static final String MSG_SHA256_FINGERPRINT = "SHA-256 Fingerprint:";
    private static final String MSG_VALID_FROM = "Valid From:";
    private static final String MSG_VALID_TO = "Valid To:";
    // Shown in italics, by setLabel for a null attribute and by fillCertificateFields for an empty
    // alternative-name list.
    private static final String MSG_NA = "N/A";
    
    private static final long serialVersionUID = 619996550307822484L;

    private static final String MSG_BUTTON_TRUST           = "Yes";
    private static final String MSG_BUTTON_IGNORE          = "No";
    private static final String MSG_BUTTON_CLOSE           = "Close";

    // Action commands that let the single ActionHandler tell the three buttons apart.
    private static final String ACT_BUTTON_TRUST           = "BUTTON_TRUST";
    private static final String ACT_BUTTON_IGNORE          = "BUTTON_IGNORE";
    private static final String ACT_BUTTON_CLOSE           = "BUTTON_CLOSE";

    private JLabel subjectCN;
    private JLabel subjectOU;
    private JLabel subjectO;
    private JLabel subjectL;
    private JLabel subjectS;
    private JLabel subjectC;
    
    private JLabel issuerCN;
    private JLabel issuerOU;
    private JLabel issuerO;
    private JLabel issuerL;
    private JLabel issuerS;
    private JLabel issuerC;
    
    private JLabel fingerprintSHA1;
    private JLabel fingerprintSHA256;
    
    private JLabel alternativeSubjectNames;
    
    private JLabel validFrom;
    private JLabel validTo;
    
    private JButton buttonTrust;
    private JButton buttonIgnore;
    private JButton buttonClose;
    private JLabel labelDescription;
    private JLabel labelAccept;
    // Grid cursor shared by initialize and buildField: layoutY is the next free row and layoutX
    // the caption column; buildField puts the value one column to the right and then advances the
    // row.
    private int layoutY;
    private int layoutX;
    
    private JPanel labelPanel;
    private JPanel buttonPanel;    

    // Written by ActionHandler while the modal dialog is open, and read by verifyCertificate once
    // showDialog returns.
    private boolean certificateAccepted;
    
    public CertificateDialog(Frame owner) {
        // Passing true makes the dialog modal, so setVisible(true) in showDialog blocks the caller
        // until the dialog is hidden.
        super(owner, true);
        initialize();
    }

    public CertificateDialog(Dialog owner) {
        super(owner, true);
        initialize();
    }
    
    // Builds the fixed layout once and leaves the value labels empty; fillCertificateFields fills
    // them for each certificate. The rows come out as: description 0, Subject heading 1 with
    // fields 2 to 8, Issuer heading 9 with fields 10 to 15, Fingerprints heading 16 with fields 17
    // and 18, Validity Period heading 19 with fields 20 and 21, and the trust question 22.
    private void initialize() {
        this.certificateAccepted = false;
        this.setSize(new Dimension(550, 700));
        labelPanel = new JPanel(new GridBagLayout());

        buttonPanel = new JPanel();

        // Stacks the label grid above the row of buttons.
        BoxLayout layout = new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS);
        
        this.getContentPane().setLayout(layout);
        this.getContentPane().add(labelPanel);
        this.getContentPane().add(buttonPanel);

        layoutY = 0;
        layoutX = 0;
        labelDescription = new JLabel("");
        labelDescription.setFont(labelDescription.getFont().deriveFont(Font.PLAIN));
        // The description starts at column 0 and spans four columns, so it sits above both the
        // caption and value columns that the fields use.
        labelPanel.add(labelDescription, new GridBagConstraints(layoutX, layoutY, 4, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 0, 10), 0, 0));
        
        // Section headings and fields start at column 1, which leaves column 0 to the full-width
        // description and question rows.
        layoutX++;
        layoutY++;
        JLabel labelSubject = new JLabel(MSG_SUBJECT);
        labelSubject.setFont(labelSubject.getFont().deriveFont(Font.BOLD, 20));
        labelPanel.add(labelSubject, new GridBagConstraints(layoutX, layoutY, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 10, 0, 10), 0, 0));

        layoutY++;
        subjectCN  = new JLabel();
        alternativeSubjectNames = new JLabel();
        subjectOU = new JLabel();
        subjectO = new JLabel();
        subjectL = new JLabel();
        subjectS = new JLabel();
        subjectC = new JLabel();
        buildField(MSG_COMMON_NAME, subjectCN);
        buildField(MSG_SUBJECT_ALTERNATIVE_NAMES, alternativeSubjectNames);
        buildField(MSG_ORGANIZATIONAL_UNIT, subjectOU);
        buildField(MSG_ORGANIZATION, subjectO);
        buildField(MSG_LOCALITY, subjectL);
        buildField(MSG_STATE, subjectS);
        buildField(MSG_COUNTRY, subjectC);

        JLabel labelIssuer = new JLabel(MSG_ISSUER);
        labelIssuer.setFont(labelIssuer.getFont().deriveFont(Font.BOLD, 20));
        labelPanel.add(labelIssuer, new GridBagConstraints(layoutX, layoutY, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 10, 0, 10), 0, 0));

        layoutY++;
        issuerCN = new JLabel();
        issuerOU = new JLabel();
        issuerO = new JLabel();
        issuerL = new JLabel();
        issuerS = new JLabel();
        issuerC = new JLabel();
        buildField(MSG_COMMON_NAME, issuerCN);
        buildField(MSG_ORGANIZATIONAL_UNIT, issuerOU);
        buildField(MSG_ORGANIZATION, issuerO);
        buildField(MSG_LOCALITY, issuerL);
        buildField(MSG_STATE, issuerS);
        buildField(MSG_COUNTRY, issuerC);
        
        JLabel labelFingerprints = new JLabel(MSG_FINGERPRINTS);
        labelFingerprints.setFont(labelFingerprints.getFont().deriveFont(Font.BOLD, 20));
        labelPanel.add(labelFingerprints, new GridBagConstraints(layoutX, layoutY, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 10, 0, 10), 0, 0));

        layoutY++;
        fingerprintSHA1 = new JLabel();
        fingerprintSHA256 = new JLabel();
        buildField(MSG_SHA1_FINGERPRINT, fingerprintSHA1);
        buildField(MSG_SHA256_FINGERPRINT, fingerprintSHA256);
        
        JLabel labelValidityPeriod = new JLabel(MSG_VALIDITY_PERIOD);
        labelValidityPeriod.setFont(labelValidityPeriod.getFont().deriveFont(Font.BOLD, 20));
        labelPanel.add(labelValidityPeriod, new GridBagConstraints(layoutX, layoutY, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(10, 10, 0, 10), 0, 0));

        layoutY++;
        validFrom = new JLabel();
        validTo = new JLabel();
        buildField(MSG_VALID_FROM, validFrom);
        buildField(MSG_VALID_TO, validTo);
        
        
        labelAccept = new JLabel("");
        labelAccept.setFont(labelAccept.getFont().deriveFont(Font.PLAIN));
        // Steps back to column 0 so the question spans the full width, as the description does.
        layoutX--;
        labelPanel.add(labelAccept, new GridBagConstraints(layoutX, layoutY, 4, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(20, 10, 0, 10), 0, 0));
        layoutY++;
        
        buttonTrust = new JButton(MSG_BUTTON_TRUST);
        buttonIgnore = new JButton(MSG_BUTTON_IGNORE);
        buttonClose = new JButton(MSG_BUTTON_CLOSE);
        
        buttonPanel.add(buttonTrust);
        buttonPanel.add(buttonIgnore);
        buttonPanel.add(buttonClose);
        
        this.validate();

        // Gives Yes and No the same size: the wider of their two preferred widths, but at least 50
        // pixels. The Close button keeps its own size.
        int buttonWidth = Math.max(buttonTrust.getPreferredSize().width, buttonIgnore.getPreferredSize().width);
        buttonWidth = Math.max(buttonWidth, 50);
        Dimension d = new Dimension(buttonWidth, buttonIgnore.getPreferredSize().height);
        
        buttonTrust.setPreferredSize(d);
        buttonTrust.setMinimumSize(d);

        buttonIgnore.setPreferredSize(d);
        buttonIgnore.setMinimumSize(d);
     
        // One handler serves all three buttons and tells them apart by action command.
        ActionHandler actionHandler = new ActionHandler();
        buttonTrust.setActionCommand(ACT_BUTTON_TRUST);
        buttonTrust.addActionListener(actionHandler);
        buttonIgnore.setActionCommand(ACT_BUTTON_IGNORE);
        buttonIgnore.addActionListener(actionHandler);
        buttonClose.setActionCommand(ACT_BUTTON_CLOSE);
        buttonClose.addActionListener(actionHandler);
    }

    // Adds one caption and value row at the current layoutY. The caption is bold and right-aligned
    // in column layoutX, and the value goes in layoutX + 1. Both are top-aligned, so a value that
    // runs to several lines stays level with its caption. The method then moves to the next row,
    // so the order of the calls fixes the order of the rows.
    private void buildField(String text, JLabel value) {

        JLabel label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        label.setVerticalAlignment(SwingConstants.TOP);
        value.setFont(value.getFont().deriveFont(Font.PLAIN));
        value.setVerticalAlignment(SwingConstants.TOP);
                
        labelPanel.add(label, new GridBagConstraints(
            layoutX, layoutY, 1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 15, 0, 5), 5, 5));

        labelPanel.add(value, new GridBagConstraints(
            layoutX + 1, layoutY, 1, 1, 1.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 10), 5, 5));

        layoutY++;
        
    }
    
    // Shows s in a plain font, or N/A in italics when s is null, so missing attributes stand out.
    private static void setLabel(JLabel label, String s) {
        if (s != null) {
            label.setText(s);
            label.setFont(label.getFont().deriveFont(Font.PLAIN));
        } else {
            label.setText(MSG_NA);
            label.setFont(label.getFont().deriveFont(Font.ITALIC));
        }
    }
    
    // Fills every value label from cert and marks problems in red. The validity dates turn red
    // when the current time is not strictly between validFrom and validTo. The subject common name
    // and the alternative names turn red when neither the common name nor any alternative name
    // matches hostname. Each branch sets both text and colour, so nothing from a previously shown
    // certificate remains.
    private void fillCertificateFields(String hostname, SSLManager.Certificate cert) {

        boolean hostnameMatch = false;
        
        SSLManager.Principal subject = cert.getSubject();
        setLabel(subjectCN, subject.getCommonName());
        // The hostname counts as matched only when String.equals is true, which is an exact,
        // case-sensitive comparison with the common name.
        if (subject.getCommonName() != null && subject.getCommonName().equals(hostname)) {
            hostnameMatch = true;
        }
        setLabel(subjectOU, subject.getOrganizationalUnit());
        setLabel(subjectO, subject.getOrganization());
        setLabel(subjectL, subject.getLocality());
        setLabel(subjectS, subject.getState());
        setLabel(subjectC, subject.getCountry());
            
        SSLManager.Principal issuer = cert.getIssuer();
        setLabel(issuerCN, issuer.getCommonName());
        setLabel(issuerOU, issuer.getOrganizationalUnit());
        setLabel(issuerO, issuer.getOrganization());
        setLabel(issuerL, issuer.getLocality());
        setLabel(issuerS, issuer.getState());
        setLabel(issuerC, issuer.getCountry());
        
        // Date-only format in the default locale, so the time of day is not shown.
        DateFormat df = DateFormat.getDateInstance();
        
        setLabel(validFrom, df.format(cert.getValidFrom()));
        setLabel(validTo,  df.format(cert.getValidTo()));

        Date now = new Date();
        // The comparisons are strict, so a certificate checked at exactly its start or end instant
        // is shown in red.
        if (now.after(cert.getValidFrom()) && now.before(cert.getValidTo())) {
            validFrom.setForeground(Color.BLACK);
            validTo.setForeground(Color.BLACK);
        } else {
            validFrom.setForeground(Color.RED);
            validTo.setForeground(Color.RED);
        }
        
        // The <html> prefix lets the label show one alternative name per line, separated by <br>.
        StringBuilder text = new StringBuilder("<html>");

        List<SSLManager.SubjectAlternativeName> alts = cert.getSubjectAlternativeNames();
        for (SSLManager.SubjectAlternativeName s : alts) {
            text.append(s.getType().getPrefix());
            // Replacing & before < and > keeps the entities added by the later replacements
            // intact; for example a<b becomes a&lt;b rather than a&amp;lt;b.
            text.append(s.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
            text.append("<br>");
            // Once a match is found the remaining names are not compared, so a later name that
            // differs cannot clear it.
            if (!hostnameMatch) {
                hostnameMatch = s.getValue().equals(hostname);
            }
        }
        
        // An empty list shows N/A in italics; the red or black colour below is applied in both
        // cases.
        if (alts.size() > 0) {
            alternativeSubjectNames.setFont(alternativeSubjectNames.getFont().deriveFont(Font.PLAIN));
            alternativeSubjectNames.setText(text.toString());
        } else {
            alternativeSubjectNames.setFont(alternativeSubjectNames.getFont().deriveFont(Font.ITALIC));
            alternativeSubjectNames.setText(MSG_NA);
        }
        
        if (hostnameMatch) {
            alternativeSubjectNames.setForeground(Color.BLACK);
            subjectCN.setForeground(Color.BLACK);
        } else {
            alternativeSubjectNames.setForeground(Color.RED);
            subjectCN.setForeground(Color.RED);
        }

        // A fingerprint that cannot be computed shows the exception's message in its place, and
        // the <html> prefix lets the long value wrap.
        try {
            fingerprintSHA1.setText("<html>" + cert.getSHA1Fingerprint());
        } catch (SSLManagerException e) {
            fingerprintSHA1.setText("<html>" + e.getMessage());
        }
        try {
            fingerprintSHA256.setText("<html>" + cert.getSHA256Fingerprint());
        } catch (SSLManagerException e) {
            fingerprintSHA256.setText("<html>" + e.getMessage());
        }
        
        // Sets the preferred size to ten widths of "X" across and three text lines high (four
        // lines for the longer SHA-256 value below), so the wrapped HTML text is given a fixed
        // number of lines.
        int prefWidth  = fingerprintSHA1.getFontMetrics(fingerprintSHA1.getFont()).stringWidth("X")*10;
        int prefHeight = fingerprintSHA1.getFontMetrics(fingerprintSHA1.getFont()).getHeight()*3;
        fingerprintSHA1.setPreferredSize(new Dimension(prefWidth, prefHeight));
 
        prefWidth  = fingerprintSHA256.getFontMetrics(fingerprintSHA256.getFont()).stringWidth("X")*10;
        prefHeight = fingerprintSHA256.getFontMetrics(fingerprintSHA256.getFont()).getHeight()*4;
        fingerprintSHA256.setPreferredSize(new Dimension(prefWidth, prefHeight));
    }
    
    // Sets the description to three text lines high at its current width, centres the dialog on
    // the screen and shows it. For example, a 550 x 700 dialog on a 1920 x 1080 screen goes to
    // (685, 190). The current size becomes the minimum size. Because the dialog is modal,
    // setVisible returns only after the dialog has been hidden.
    private void showDialog() {
        Dimension s = labelDescription.getSize();
        int prefHeight = labelDescription.getFontMetrics(labelDescription.getFont()).getHeight()*3;
        labelDescription.setPreferredSize(new Dimension(s.width, prefHeight));
        labelDescription.setMinimumSize(new Dimension(s.width, prefHeight));
        Dimension dim = this.getToolkit().getScreenSize();
        Rectangle abounds = this.getBounds();
        this.setLocation((dim.width-abounds.width) / 2,
                        (dim.height-abounds.height) / 2);
        this.setMinimumSize(getSize());
        this.setVisible(true);
   }
    
    // Asks the user whether to trust cert for hostname and returns true only if Yes was pressed;
    // pressing No, or closing the window from its frame, leaves the result false. A null cert
    // returns false and shows nothing.
    public boolean verifyCertificate(String hostname, SSLManager.Certificate cert) {
        if (cert == null) return false;

        // Reset so that a Yes from an earlier call on this same dialog is not returned again.
        certificateAccepted = false;
        
        this.fillCertificateFields(hostname, cert);
        
        labelDescription.setText("<html>" + String.format(MSG_DESCRIPTION, hostname));
        labelAccept.setText(MSG_ACCEPT);
        
        buttonTrust.setVisible(true);
        buttonIgnore.setVisible(true);
        // Close is hidden, so only Yes, No or the window frame can end the question.
        buttonClose.setVisible(false);
        
        this.setTitle(MSG_DIALOG_VERIFY_TITLE);

        showDialog();
                
        return certificateAccepted;
    }
 
    // Shows cert read-only with the Close button alone, clears the description and question rows
    // so no trust prompt appears, and returns nothing.
    public void showCertificate(String hostname, SSLManager.Certificate cert) {
        
        buttonTrust.setVisible(false);
        buttonIgnore.setVisible(false);
        buttonClose.setVisible(true);

        this.fillCertificateFields(hostname, cert);

        labelDescription.setText("");
        labelAccept.setText("");
        
        this.setTitle(MSG_DIALOG_SHOW_TITLE);
        
        showDialog();
    }
    
    // Hides the dialog for each of the three commands, which releases the blocked showDialog call.
    // Yes and No record the answer first; Close leaves certificateAccepted as it was.
    private class ActionHandler implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {

            if (e.getActionCommand().equals(ACT_BUTTON_TRUST)) {
                certificateAccepted = true;
                CertificateDialog.this.setVisible(false);
            } else if (e.getActionCommand().equals(ACT_BUTTON_IGNORE)) {
                certificateAccepted = false;
                CertificateDialog.this.setVisible(false);
            } else if (e.getActionCommand().equals(ACT_BUTTON_CLOSE)) {
                CertificateDialog.this.setVisible(false);
            }
        }
    }  
}
