// Stand-in for the workbench host: changes molecules of an object after checking that nothing holds it.
package com.zalvevio.api.structure.base;

import java.util.List;

public interface Facade {

    void modifyMolecule(List<? extends MoleculeModification> modifications, String description) throws ProjectFacade.PermissionException;
}
