/**
 * Gives the JAXB-mapped types of this package a shared XML namespace.
 */
@XmlSchema(namespace = "http://soap.zalvevio.com/")
package com.zalvevio.client.thin.model.command;

import javax.xml.bind.annotation.XmlSchema;
