// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a collection of global procedures and its declaration steps.
package fr.pcsoft.wdjava.core.application;

public abstract class WDCollProcAndroid
{
	protected abstract String getNomCollection();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected void initDeclarationCollection()
	{
	}

	protected static void finDeclarationCollection()
	{
	}

	protected void initTerminaisonCollection()
	{
	}

	protected static void finTerminaisonCollection()
	{
	}
}
