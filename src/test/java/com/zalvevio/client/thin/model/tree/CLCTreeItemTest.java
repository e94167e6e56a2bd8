package com.zalvevio.client.thin.model.tree;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.client.thin.model.CLCObjectReference;

import org.junit.jupiter.api.Test;

class CLCTreeItemTest {

	@Test
	void treeItemsNameTheirObjectThroughAnObjectReferenceThatSurvivesAsText() {
		CLCTreeItem file = new CLCTreeItem("reads.clc");
		file.setPersistenceModelId("pm1");
		file.setObjectId("obj-7");
		file.setObjectName("reads");
		CLCTreeItem folder = new CLCTreeItem("Data", new CLCTreeItem[] { file });
		assertTrue(folder.isFolder());
		assertFalse(file.isFolder());
		assertSame(file, folder.getChildren()[0]);

		CLCObjectReference ref = file.getObjectReference();
		assertEquals("pm1", ref.getPersistenceModelId());
		assertEquals("obj-7", ref.getClcObjectId());
		assertEquals("reads", ref.getObjectName());

		CLCObjectReference parsed = new CLCObjectReference(ref.toString());
		assertEquals("pm1", parsed.getPersistenceModelId());
		assertEquals("obj-7", parsed.getClcObjectId());
		assertEquals(ref, parsed);

		CLCObjectReference logged = ref.clone4log();
		assertNotSame(ref, logged);
		assertEquals("reads", logged.getObjectName());
		assertEquals("pm1", logged.getPersistenceModelId());

		CLCTreeItem copy = new CLCTreeItem(file);
		assertEquals(file, copy);
		assertEquals("reads.clc", copy.getTitle());
	}

	@Test
	void textThatIsNoReferenceGivesAnEmptyReference() {
		CLCObjectReference fromNull = new CLCObjectReference((String) null);
		assertNull(fromNull.getClcObjectId());
		CLCObjectReference fromPlain = new CLCObjectReference("just-an-id");
		assertNull(fromPlain.getPersistenceModelId());
		assertNull(fromPlain.getClcObjectId());
	}

	@Test
	void objectsAndTreeItemsAreTheSameWhenTheirObjectIdsAre() {
		assertEquals(new CLCObjectReference("pm1", "id"), new CLCObjectReference("pm2", "id", "other name"));
		assertNotEquals(new CLCObjectReference("pm1", "id"), new CLCObjectReference("pm1", "id2"));
		CLCTreeItem a = new CLCTreeItem("a");
		a.setObjectId("x");
		CLCTreeItem b = new CLCTreeItem("b");
		b.setObjectId("x");
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.setObjectId("y");
		assertNotEquals(a, b);
	}
}
