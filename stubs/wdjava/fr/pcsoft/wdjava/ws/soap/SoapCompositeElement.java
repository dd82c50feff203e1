// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an element made of other elements.
package fr.pcsoft.wdjava.ws.soap;

public abstract class SoapCompositeElement extends SoapElement
{
}
