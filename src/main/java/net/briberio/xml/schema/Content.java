/*
 * Lists the kinds of content model a complexType can hold.
 */
package net.briberio.xml.schema;

enum Content {
	GROUP, ALL, CHOICE, SEQUENCE, SIMPLECONTENT, COMPLEXCONTENT;
}
