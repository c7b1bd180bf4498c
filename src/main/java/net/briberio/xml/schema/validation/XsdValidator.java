/*
 * Loads schema text through the Xerces XML Schema loader and counts the errors reported while it
 * loads. The constructor builds one loader and attaches a handler that counts error and
 * fatal-error reports and passes every report to the registered listeners. validate resets the
 * count, feeds the schema's printed text to that loader and logs an outcome. The count lives in a
 * field shared by the handler and validate, so getErrors reflects only the most recent validate
 * call.
 */
package net.briberio.xml.schema.validation;

import java.util.LinkedList;
import java.util.List;

import net.briberio.xml.schema.Schema;
import net.briberio.xml.schema.SchemaException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.xs.XSImplementation;
import org.apache.xerces.xs.XSLoader;
import org.apache.xerces.xs.XSModel;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMError;
import org.w3c.dom.DOMErrorHandler;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.LSInput;

public class XsdValidator {
	private final transient Log log = LogFactory.getLog(getClass());

	/**
	 * Written by the handler during a load and reset by validate; warnings never raise it.
	 */
	protected int errors;
	private XSLoader schemaLoader;
	private final List<ErrorListener> listeners = new LinkedList<ErrorListener>();

	private boolean unregisterDefaultErrorListener = false;

	private final ErrorListener logErrorListener = new LogErrorListener(); 

	private final class CountErrorHandler implements DOMErrorHandler {
		public boolean handleError(DOMError error) {
			short severity = error.getSeverity();
			if (severity == DOMError.SEVERITY_ERROR) {
				++errors;
			} else if (severity == DOMError.SEVERITY_FATAL_ERROR) {
				++errors;
			}
			SchemaErrorEvent e = new SchemaErrorEvent(error);
			// Listeners are called in reverse order of registration, so the most recently added
			// one hears first.
			for (int i = listeners.size() - 1; i >= 0; --i) {
				listeners.get(i).errorRaised(e);
			}
			// Returning true asks the loader to go on after this problem, so one load can report
			// several errors.
			return true;
		}
	}

	private final class LogErrorListener implements ErrorListener {
		@Override
		public void errorRaised(SchemaErrorEvent e) {
			short severity = e.getSeverity();
			if (severity == DOMError.SEVERITY_ERROR) {
				log.error("[xs-error]: " + e.getMessage());
			} else if (severity == DOMError.SEVERITY_WARNING) {
				log.warn("[xs-warning]: " + e.getMessage());
			} else if (severity == DOMError.SEVERITY_FATAL_ERROR) {
				log.fatal("[xs-fatal]: " + e.getMessage());
			}
		}
	}
	
	public XsdValidator() {
		// Sets a JVM-wide system property so the registry finds the Xerces source that offers the
		// XS-Loader feature; every later registry lookup in the process sees it.
		System.setProperty(DOMImplementationRegistry.PROPERTY,
				"org.apache.xerces.dom.DOMXSImplementationSourceImpl");
		try {
			DOMImplementationRegistry registry = DOMImplementationRegistry.newInstance();
			XSImplementation impl = (XSImplementation) registry.getDOMImplementation("XS-Loader");
			this.schemaLoader = impl.createXSLoader(null);
			DOMConfiguration config = schemaLoader.getConfig();
			DOMErrorHandler errorHandler = new CountErrorHandler();
			config.setParameter("error-handler", errorHandler);
			config.setParameter("validate", Boolean.TRUE);
		} catch (Exception e) {
			log.error(e, e);
			throw new SchemaException(e.getMessage());
		}
	}

	public void unregisterDefaultErrorListener() {
		// Only stops validate from adding the log listener later; a log listener already added by
		// an earlier validate stays registered.
		this.unregisterDefaultErrorListener = true;
	}

	public void addErrorListener(ErrorListener el) {
		listeners.add(el);
	}

	public void removeErrorListener(ErrorListener el) {
		listeners.remove(el);
	}

	public void validate(Schema data) {
		String clazzName = data.getClass().getSimpleName();
		log.info(clazzName + ": starting validation");
		// Must happen before load, since the handler raises the count while the loader runs.
		errors = 0;

		// Added once, lazily; the contains check keeps repeated validate calls from logging each
		// problem twice.
		if (!unregisterDefaultErrorListener && !listeners.contains(logErrorListener)) {
			addErrorListener(logErrorListener);
		}

		try {
			LSInput lsi = new DOMInputImpl(null, null, null, data.toPrint(), "UTF-8");
			XSModel model = this.schemaLoader.load(lsi);
			// Three outcomes: OK needs a model and zero errors, any counted error wins over the
			// model, and a null model with zero errors is logged as KO.
			if (model != null && errors == 0) {
				log.info(clazzName + ": OK");
			} else if (errors > 0) {
				log.info(clazzName + ": there are " + errors + " error(s).");
			} else {
				log.info(clazzName + ": KO");
			}
		} catch (Exception ex) {
			// A schema that cannot be printed or loaded counts as an error, not as valid.
			++errors;
			ex.printStackTrace();
		}
	}

	public int getErrors() {
		return errors;
	}
}
